// Stand-in for the ldf calendar's month pager: pages through months around the page at index CURRENT_DAY_INDEX.
package com.ldf.calendar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class MonthPager extends ViewPager {

    /**
     * Static and not final, so every MonthPager shares this limit page and a change to it moves
     * all of them.
     */
    public static int CURRENT_DAY_INDEX = 1000;
    private OnCanScrollToRightListener listener;
    /**
     * True until setAllowedtoexpire(false) is called, so by default pages after CURRENT_DAY_INDEX
     * can be selected.
     */
    private boolean allowedToExpire = true;

    public interface OnCanScrollToRightListener {
        void onCanScrollToRight(boolean canScrollToRight);

        void onPageSelected(int position);
    }

    public MonthPager(Context context) {
        this(context, null);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With expiry off, a page to the right of CURRENT_DAY_INDEX is not accepted: the
                // pager jumps back, and the listener hears onCanScrollToRight(false) instead of
                // onPageSelected for that page.
                if (!allowedToExpire && position > CURRENT_DAY_INDEX) {
                    setCurrentItem(CURRENT_DAY_INDEX);
                    if (listener != null) {
                        listener.onCanScrollToRight(false);
                    }
                    return;
                }
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }
        });
    }

    public void setOnCanScrollToRightListener(OnCanScrollToRightListener listener) {
        this.listener = listener;
    }

    public void setAllowedtoexpire(boolean allowed) {
        this.allowedToExpire = allowed;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height the pager takes 6/7 of its width, so 700 wide gives 600 high,
        // 100 per cell over 7 columns and 6 rows. Integer division rounds down, so 1080 gives 925.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * 6 / 7, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
