/*
 * Wraps ViewPager touch handling so that an IllegalArgumentException thrown while the pager
 * intercepts or handles a touch is swallowed. When that happens, the event is reported as not
 * consumed.
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager for zoomable images: a touch the zoomed image view cannot take (multi-touch bounds
 * errors) is dropped instead of crashing the pager.
 */
public class ImageViewPager extends ViewPager {

    public ImageViewPager(Context context) {
        super(context);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false on the exception means the pager does not take the gesture from its
        // child, which keeps receiving the events.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A false result here tells the parent that the pager did not consume this event.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
