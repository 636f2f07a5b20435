/*
 * A title bar built in code as a RelativeLayout with three regions: a left layout holding a back
 * arrow or a back text, a centred title layout holding the title and a hidden arrow, and a right
 * text action. Each region forwards its click to the one ClickListener, whose methods all default
 * to doing nothing. Setters only change text, images and visibility; onLayout then moves the
 * centred title left whenever the visible right action would overlap it. Type codes choose what
 * the left and right regions show.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.company.lepayTeacher.R;

/**
 * The screens' title bar: a back button (arrow or text) on the left, a title with an optional
 * arrow in the middle, and a text/image action on the right.
 */
public class FamiliarToolbar extends RelativeLayout {

    /**
     * Default bodies let a screen implement only the clicks it needs.
     */
    public interface ClickListener {
        default void clickLeft() {
        }

        default void clickTitle() {
        }

        default void clickRight() {
        }
    }

    private final ImageView ivLeft;
    private final TextView tvLeft;
    private final LinearLayout titleLayout;
    private final TextView tvTitle;
    private final ImageView baseTopArrow;
    private final TextView tvTitleRight;
    /**
     * Null until setClickListener; clicks are then ignored.
     */
    private ClickListener clickListener;

    public FamiliarToolbar(Context context) {
        this(context, null);
    }

    public FamiliarToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp side padding and a 48 dp minimum bar height, both converted to pixels.
        int pad = dp(12);
        setMinimumHeight(dp(48));

        ivLeft = new ImageView(context);
        ivLeft.setImageResource(R.drawable.black_back_arrow);
        ivLeft.setPadding(pad, 0, pad, 0);
        tvLeft = new TextView(context);
        tvLeft.setPadding(pad, 0, pad, 0);
        tvLeft.setGravity(Gravity.CENTER_VERTICAL);
        // The back arrow shows by default and the text is hidden; showLeftNav switches between
        // them.
        tvLeft.setVisibility(GONE);
        LinearLayout leftLayout = new LinearLayout(context);
        leftLayout.addView(ivLeft, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        leftLayout.addView(tvLeft, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // The left region is a fixed 48 dp tall, vertically centred against the right edge's
        // counterpart.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftLayout, leftParams);

        titleLayout = new LinearLayout(context);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setSingleLine(true);
        baseTopArrow = new ImageView(context);
        baseTopArrow.setImageResource(R.drawable.teacher_arrow_down);
        // Hidden until setTitleArrowBackground is called.
        baseTopArrow.setVisibility(GONE);
        titleLayout.addView(tvTitle);
        titleLayout.addView(baseTopArrow);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleLayout, titleParams);

        tvTitleRight = new TextView(context);
        tvTitleRight.setPadding(pad, 0, pad, 0);
        tvTitleRight.setGravity(Gravity.CENTER_VERTICAL);
        // The right action is hidden until showRightNav is given a non-zero type.
        tvTitleRight.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(tvTitleRight, rightParams);

        // The listener is on the whole left layout, so the arrow and the text share one click
        // target.
        leftLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.clickLeft();
                }
            }
        });
        titleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.clickTitle();
                }
            }
        });
        tvTitleRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.clickRight();
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The title stays centred unless the right action would run under it; then it sits left of it.
        int overlap = titleLayout.getRight() - tvTitleRight.getLeft();
        if (tvTitleRight.getVisibility() != GONE && overlap > 0) {
            titleLayout.offsetLeftAndRight(-overlap);
        }
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setTitleText(int resId) {
        tvTitle.setText(resId);
    }

    /**
     * Takes a color resource id, not a color value.
     */
    public void setTitleTextColor(int colorRes) {
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * The padding is in pixels and spaces both any compound drawable of the title and the separate
     * arrow.
     */
    public void setTitleImagePadding(int padding) {
        tvTitle.setCompoundDrawablePadding(padding);
        baseTopArrow.setPadding(padding, 0, 0, 0);
    }

    public void setTitleArrowBackground(int resId) {
        // The resource is set as the arrow's background, drawn behind the image set in the
        // constructor, and the arrow is made visible.
        baseTopArrow.setBackgroundResource(resId);
        baseTopArrow.setVisibility(VISIBLE);
    }

    public ImageView getBaseTopArrow() {
        return baseTopArrow;
    }

    /**
     * 1: back arrow, 2: text, 3: nothing on the left.
     */
    public void showLeftNav(int type) {
        // Any type other than 1 or 2, such as 3, hides both the arrow and the text.
        ivLeft.setVisibility(type == 1 ? VISIBLE : GONE);
        tvLeft.setVisibility(type == 2 ? VISIBLE : GONE);
    }

    public void setLeftText(String text) {
        tvLeft.setText(text);
    }

    public void setLeftImage(int resId) {
        ivLeft.setImageResource(resId);
    }

    /**
     * 0 hides the right action; 1 and 2 show it (its text and/or image).
     */
    public void showRightNav(int type) {
        // Any non-zero type shows the action; 1 and 2 are treated alike here.
        tvTitleRight.setVisibility(type == 0 ? GONE : VISIBLE);
    }

    public void setRightShowType(int type) {
        showRightNav(type);
    }

    public void setNormalRightText(String text) {
        tvTitleRight.setText(text);
    }

    public void setNormalRightText(int resId) {
        tvTitleRight.setText(resId);
    }

    public void setRightNormalTextColor(int colorRes) {
        tvTitleRight.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Puts the image left (0) or right (1) of the right action's text.
     */
    public void setRightNormalImage(int resId, int position) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so the drawable's intrinsic size
            // is used.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // Any position other than 0 means right; each call replaces both sides, clearing an image
        // set earlier on the other side.
        if (position == 0) {
            tvTitleRight.setCompoundDrawables(drawable, null, null, null);
        } else {
            tvTitleRight.setCompoundDrawables(null, null, drawable, null);
        }
    }

    public void setRightNormalImagePadding(int padding) {
        tvTitleRight.setCompoundDrawablePadding(padding);
    }

    public TextView getTvTitleRight() {
        return tvTitleRight;
    }
}
