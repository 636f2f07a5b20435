/*
 * Static activity helpers. isAlive, and its alias isActivityAlive, is true only for a non-null
 * activity that is neither finishing nor destroyed, which is the check to make before showing a
 * dialog from a late callback. moveToFront asks the ActivityManager to bring the activity's task
 * to the foreground.
 */
package com.company.lepayTeacher.ui.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

/**
 * Tells whether an activity can still show things, and brings the app's task to the front.
 */
public class ActivityAliveUtil {

    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityAlive(Activity activity) {
        return isAlive(activity);
    }

    public static void moveToFront(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            am.moveTaskToFront(activity.getTaskId(), 0);
        }
    }
}
