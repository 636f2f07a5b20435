/*
 * A SwipeRefreshLayout that gives up a gesture once it becomes mainly horizontal, so a
 * horizontally scrolling child keeps it, while vertical pulls still reach the refresh handling.
 * The start point and the horizontal flag are kept across the onInterceptTouchEvent calls of one
 * gesture. They are reset at down, and the flag is also cleared at up and cancel.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/*
 * 横向滑动时不拦截事件,交给子控件(如ViewPager)处理
 * */

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private float startX;
    private float startY;
    private final int mTouchSlop;
    /**
     * Set once the current gesture is judged horizontal, and held until up, cancel or the next
     * down.
     */
    private boolean mIsVpDragger;
    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged horizontal, it is never intercepted for the rest of
                // that gesture, even if it later turns vertical.
                if (mIsVpDragger) {
                    return false;
                }

                float endY = ev.getY();
                float endX = ev.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // Example: with a slop of 8 px, a move of dx 20 and dy 5 counts as horizontal and
                // is not intercepted. A move of dx 6 falls through to the refresh logic.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
