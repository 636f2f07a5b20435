/*
 * NestedScrollView with a switch: while it is off, the view neither intercepts nor handles touch
 * events, so drags reach its children untouched.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView whose own scrolling can be switched off, so a child (a time wheel) keeps the
 * vertical drags while it is being turned.
 */
public class ScrollableNestScrollView extends NestedScrollView {
    private boolean scrollingEnabled = true;

    public ScrollableNestScrollView(Context context) {
        super(context);
    }

    public ScrollableNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableNestScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Read on every touch event, so a change takes effect from the next event, even in the middle
     * of a gesture.
     */
    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off, returning false without calling super means this view never takes
        // the gesture from its child.
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollingEnabled && super.onTouchEvent(ev);
    }
}
