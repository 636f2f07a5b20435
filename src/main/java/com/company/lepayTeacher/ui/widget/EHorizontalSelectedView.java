/*
 * A custom-drawn horizontal title selector. onDraw places every title relative to the selected
 * one, spaced one item width apart, where item width is the view width divided by seeSize, and
 * shifts them all by offsetX while a finger drags. onTouchEvent records the down position, updates
 * offsetX on move, and on up or cancel turns the gesture into a target index: by tap position if
 * the finger stayed within the touch slop, otherwise by how many item widths it travelled. select
 * clamps nothing itself; the caller passes an index already limited to the list.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of titles with the selected one in the middle. A swipe moves the selection by
 * as many items as the finger travelled, a tap selects the tapped title; each change is reported
 * to the rolling listener.
 */
public class EHorizontalSelectedView extends View {
    private final List<String> data = new ArrayList<>();
    /**
     * Index of the centred title; setData resets it to 0 when it no longer fits the new list.
     */
    private int selectNum;
    /**
     * Number of item slots across the width, e.g. 500 px / 5 = 100 px per title.
     */
    private int seeSize = 5;
    private OnRollingListener onRollingListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Finger travel in pixels below which a gesture counts as a tap rather than a swipe.
     */
    private final int touchSlop;
    private float downX;
    /**
     * Current drag shift of all titles; it is 0 except during a move, and is reset on down and on
     * up.
     */
    private float offsetX;

    public EHorizontalSelectedView(Context context) {
        this(context, null);
    }

    public EHorizontalSelectedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EHorizontalSelectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setFakeBoldText(true);
        selectedPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
    }

    public void setData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        if (selectNum >= data.size()) {
            selectNum = 0;
        }
        invalidate();
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
        invalidate();
    }

    public void setSeeSize(int seeSize) {
        if (seeSize > 0) {
            this.seeSize = seeSize;
            invalidate();
        }
    }

    public void setOnRollingListener(OnRollingListener onRollingListener) {
        this.onRollingListener = onRollingListener;
    }

    private float itemWidth() {
        return getWidth() / (float) seeSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height allows 2.5 lines of the selected text, e.g. 51 px text gives 127 px plus
        // vertical padding.
        int height = (int) (selectedPaint.getTextSize() * 2.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f + offsetX;
        float itemWidth = itemWidth();
        for (int i = 0; i < data.size(); i++) {
            // Width 500, item width 100, selectNum 2: title 4 is drawn at 250 + 2 × 100 = 450.
            float x = centerX + (i - selectNum) * itemWidth;
            // Titles more than one item width outside the view are skipped, so long lists draw
            // only the visible few.
            if (x < -itemWidth || x > getWidth() + itemWidth) {
                continue;
            }
            Paint paint = i == selectNum ? selectedPaint : textPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // ascent is negative, so subtracting the mid of ascent and descent puts the text's
            // visual centre on the view's centre line.
            float y = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(data.get(i), x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                offsetX = 0;
                // Stops a scrolling parent from taking the horizontal drag; released on up or
                // cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetX = event.getX() - downX;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = event.getX() - downX;
                int target;
                // Tap at x 430 in a 500 px view with 100 px items: (430 − 250) / 100 = 1.8 rounds
                // to 2, so the title two places right is chosen.
                if (Math.abs(moved) < touchSlop) {
                    target = selectNum + Math.round((event.getX() - getWidth() / 2f) / itemWidth());
                } else {
                    // Dragging left 230 px gives round(−2.3) = −2, so the selection moves two
                    // items later, following the titles that slid left.
                    target = selectNum - Math.round(moved / itemWidth());
                }
                offsetX = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                // Clamped to 0..size − 1, so an overshooting swipe stops at the first or last
                // title.
                select(Math.max(0, Math.min(data.size() - 1, target)));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(int position) {
        // The view redraws every time to clear the drag offset, but the listener fires only on a
        // real change.
        boolean changed = position != selectNum;
        selectNum = position;
        invalidate();
        if (changed && onRollingListener != null) {
            onRollingListener.onRolling(position, data.get(position));
        }
    }

    public interface OnRollingListener {
        void onRolling(int currentPos, String currentTitle);
    }
}
