/*
 * Base click listener that forwards a click to onSafeClick only when at least 500 ms have passed
 * since the last forwarded click of the same listener instance.
 */
package com.company.lepayTeacher.ui.listener;

import android.view.View;

/**
 * Click listener that drops a second click arriving within a short interval of the last one.
 */
public abstract class SafeClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 500;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click always passes. Dropped clicks do not move
        // lastClickTime, so with clicks at 0, 300 and 600 ms the 300 ms one is dropped and the 600
        // ms one runs.
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onSafeClick(v);
        }
    }

    protected abstract void onSafeClick(View v);
}
