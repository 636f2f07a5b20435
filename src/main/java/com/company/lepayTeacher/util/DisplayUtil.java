/*
 * Reads the screen size in pixels from the context's display metrics, and the navigation bar
 * height from the platform's own dimension resource.
 */
package com.company.lepayTeacher.util;

import android.content.Context;

/**
 * Screen and navigation bar sizes.
 */
public class DisplayUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getNavigationBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, which yields a height of 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
