/*
 * Creates one SwipeBackLayout per activity in onCreate and passes the gesture on/off switch on to
 * it.
 */
package com.company.lepayTeacher.base.swipe;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity whose content can be closed by a swipe from the edge; subclasses switch it on or off.
 */
public class SwipeBackActivity extends AppCompatActivity {
    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is built only after super.onCreate, so getSwipeBackLayout returns null until
        // onCreate has run.
        mSwipeBackLayout = new SwipeBackLayout(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        // Because of the null check, a call made before onCreate does nothing instead of throwing.
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.setEnableGesture(enable);
        }
    }
}
