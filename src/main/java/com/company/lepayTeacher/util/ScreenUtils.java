/*
 * Converts dp to px and reads the screen and status bar sizes from the display metrics and
 * platform resources. StatusBarUtil uses the status bar height to pad content.
 */
package com.company.lepayTeacher.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen sizes and dp conversion.
 */
public class ScreenUtils {

    public static int dpToPx(Context context, int dp) {
        // The cast truncates, so 1 dp at density 2.625 gives 2 px, not 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An absent resource has id 0, which yields a height of 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
