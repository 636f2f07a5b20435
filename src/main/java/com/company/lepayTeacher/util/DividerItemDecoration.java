/*
 * getItemOffsets reserves a gap after each item and onDraw paints a solid rectangle of the same
 * thickness into that gap. Both check the orientation against 0, so any other value acts as
 * horizontal.
 */
package com.company.lepayTeacher.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line of the given height (px) and colour between the items of a list; orientation 0
 * is a vertical list (lines under the items), 1 a horizontal one (lines right of the items).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final int mDividerHeight;
    private final Paint mPaint;

    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == 0) {
            // Only the bottom edge (vertical list) or the right edge (horizontal list) gets space,
            // and every item gets it, the last one included.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == 0) {
                // The divider starts just past the child's bottom margin, inside the reserved gap,
                // and spans the parent's width less its padding. For example, a child ending at
                // 200 with margin 8 and a height of 2 fills rows 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getMeasuredWidth() - parent.getPaddingRight(), top + mDividerHeight, mPaint);
            } else {
                // The horizontal case mirrors this: the divider starts at the child's right margin
                // edge and spans the full height less the vertical padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight, parent.getMeasuredHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
