/*
 * Looks up a colour attribute in a context's theme.
 */
package com.company.lepayTeacher.util;

import android.content.Context;
import android.content.res.TypedArray;

public class ColorUtils2 {

    /**
     * Returns the colour the context's theme gives the attribute attr, or 0 when the theme does
     * not set it.
     */
    public static int resolveColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            // Recycled in finally, so the array is released even when getColor throws.
            a.recycle();
        }
    }
}
