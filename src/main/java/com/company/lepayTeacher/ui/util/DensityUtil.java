/*
 * Converts dp and sp values to pixels with the context's display metrics. It also keeps one
 * converted text size in a static field shared across the app.
 */
package com.company.lepayTeacher.ui.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp and sp conversions.
 */
public class DensityUtil {
    /**
     * Stays 0 until setTextSize runs.
     */
    private static float textSize;

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5, so 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dpToPx(Context context, float dp) {
        // The cast truncates applyDimension's result, so 3dp at density 1.5 gives 4 px here, one
        // less than dp2px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Keeps the text size (sp) converted to px for later drawing.
     */
    public static void setTextSize(Context context, float spValue) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    public static float getTextSize() {
        return textSize;
    }
}
