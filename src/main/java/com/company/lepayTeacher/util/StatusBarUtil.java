/*
 * Sets the window's status bar colour and toggles the light-icon flag on the decor view.
 * setTranslucent builds on setStatusBarColor, and the remaining public methods only forward to
 * these under other names.
 */
package com.company.lepayTeacher.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar and switches its icons between light and dark.
 */
public class StatusBarUtil {

    /**
     * A null colour makes the bar transparent.
     */
    public static void setStatusBarColor(Activity activity, Integer color) {
        Window window = activity.getWindow();
        // The window paints the status bar colour only when it draws the system bar backgrounds
        // and the translucent flag is cleared, so both are set before the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color == null ? Color.TRANSPARENT : color);
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void setTranslucent(Activity activity, View needOffsetView) {
        setStatusBarColor(activity, null);
        View decor = activity.getWindow().getDecorView();
        // Content now lays out under the status bar. OR-ing keeps flags that are already set, such
        // as the light-icon bit.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (needOffsetView != null) {
            // The view is pushed down by the bar height so the bar does not cover it. The padding
            // is added to the current value, so each call on the same view adds it again.
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(), needOffsetView.getPaddingTop() + ScreenUtils.getStatusBarHeight(activity),
                    needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
        }
    }

    public static void setStatusBar(Activity activity, View needOffsetView) {
        setTranslucent(activity, needOffsetView);
    }

    /**
     * light true: dark icons on a light bar.
     */
    public static void setLightMode(Activity activity, boolean light) {
        // The light-status-bar flag exists from API 23; on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Clearing only this bit leaves the layout flags set by setTranslucent in place.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        setLightMode(activity, light);
    }

    public static void setStatusBarMode(Activity activity, boolean light) {
        setLightMode(activity, light);
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        setLightMode(activity, light);
    }
}
