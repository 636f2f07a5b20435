/*
 * A row of star ImageViews built once from the styled attributes. initView creates countNum stars,
 * spaced by dividerWidth, each with a click that sets the selection to its 1-based position while
 * canEdit is true. updateStars lights the first countSelected stars, either by a selector image
 * and the selected state, or by switching between two fixed icons. setCountSelected is the single
 * path for both taps and code.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.util.ScreenUtils;

/**
 * Row of countNum stars of which the first countSelected are lit. Tapping a star selects up to it
 * while the bar can be edited.
 */
public class EvaluateRatingBar extends LinearLayout {
    private int countNum;// 个数
    private int countSelected;
    private boolean canEdit;// 该View可以编辑
    private float widthAndHeight;// 长和宽
    private float dividerWidth;// 间隔
    /**
     * -1 when no star image attribute is given, which picks the fixed icons in updateStars.
     */
    private int stateResId;

    public EvaluateRatingBar(Context context) {
        this(context, null);
    }

    public EvaluateRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EvaluateRatingBar);
        countNum = typedArray.getInt(R.styleable.EvaluateRatingBar_erbStarCount, 5);
        countSelected = typedArray.getInt(R.styleable.EvaluateRatingBar_erbCountSelected, 0);
        canEdit = typedArray.getBoolean(R.styleable.EvaluateRatingBar_erbCanEdit, true);
        widthAndHeight = typedArray.getDimension(R.styleable.EvaluateRatingBar_erbStarSize, ScreenUtils.dpToPx(context, 30));
        dividerWidth = typedArray.getDimension(R.styleable.EvaluateRatingBar_erbDividerWidth, ScreenUtils.dpToPx(context, 4));
        stateResId = typedArray.getResourceId(R.styleable.EvaluateRatingBar_erbStarImage, -1);
        typedArray.recycle();
        initView();
    }

    public int getCountSelected() {
        return countSelected;
    }

    /**
     * A count outside 0..countNum is ignored.
     */
    public void setCountSelected(int countSelected) {
        if (countSelected < 0 || countSelected > countNum) return;
        this.countSelected = countSelected;
        updateStars();
    }

    private void initView() {
        // Removing first keeps the child list equal to countNum stars if the row is rebuilt.
        removeAllViews();
        for (int i = 0; i < countNum; i++) {
            ImageView star = new ImageView(getContext());
            // Star size and spacing are truncated from float pixels to int.
            LayoutParams layoutParams = new LayoutParams((int) widthAndHeight, (int) widthAndHeight);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            // Only gaps between stars get a margin: 5 stars of 30 px with a 4 px divider take 5 ×
            // 30 + 4 × 4 = 166 px.
            layoutParams.leftMargin = i == 0 ? 0 : (int) dividerWidth;
            // The count is fixed per star, so tapping the third star always selects 3; a tap can
            // never bring the count to 0.
            final int count = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canEdit) {
                        setCountSelected(count);
                    }
                }
            });
            addView(star, layoutParams);
        }
        updateStars();
    }

    private void updateStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView star = (ImageView) getChildAt(i);
            // With countSelected 3, indices 0, 1 and 2 are lit.
            boolean lit = i < countSelected;
            // A star image given in the layout is a selector on the selected state; otherwise the
            // plain lit and unlit star icons are used.
            if (stateResId != -1) {
                star.setImageResource(stateResId);
            } else {
                star.setImageResource(lit ? R.mipmap.score_icon_star_selected : R.mipmap.score_icon_star_normal);
            }
            // Set for both branches, so a selector image follows the same lit state as the fixed
            // icons.
            star.setSelected(lit);
        }
    }
}
