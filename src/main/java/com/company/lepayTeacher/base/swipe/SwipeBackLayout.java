/*
 * Holds two settings for swipe-to-close: an edge bit mask and a gesture on/off flag, each read and
 * written through a plain getter and setter.
 */
package com.company.lepayTeacher.base.swipe;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Layout that holds a screen's content and remembers from which edges a swipe may close it.
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * The edge values are separate bits (1, 2 and 8), so they can be OR-ed together: EDGE_LEFT |
     * EDGE_BOTTOM is 9.
     */
    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 2;
    public static final int EDGE_BOTTOM = 8;

    /**
     * Defaults to the left edge only; setEdgeTrackingEnabled replaces the whole mask rather than
     * adding to it.
     */
    private int mEdgeFlag = EDGE_LEFT;
    private boolean mEnable = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        mEdgeFlag = edgeFlags;
    }

    public int getEdgeTrackingEnabled() {
        return mEdgeFlag;
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    public boolean isEnableGesture() {
        return mEnable;
    }
}
