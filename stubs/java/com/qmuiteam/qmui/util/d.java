// Stand-in for QMUIDisplayHelper under its shrunk name util.d: dp to pixels.
package com.qmuiteam.qmui.util;

import android.content.Context;

public class d {

    public static int a(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
