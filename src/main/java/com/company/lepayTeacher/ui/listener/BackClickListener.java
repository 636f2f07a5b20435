/*
 * Click listener that calls the activity's onBackPressed, so the toolbar back button behaves
 * exactly like the system back key for that screen.
 */
package com.company.lepayTeacher.ui.listener;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen when the toolbar's back button is clicked.
 */
public class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
