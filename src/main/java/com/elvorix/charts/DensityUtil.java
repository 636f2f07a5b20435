/*
 * Converts dp to pixels via the display density, truncating: 3 dp at 1.5 gives 4.
 */
package com.elvorix.charts;

import android.content.Context;

public class DensityUtil {

    // 根据屏幕像素密度 设置 单位转换 标准的dp-px
    public static int dip2px(Context context, int dpVal) {
        float factor = context.getResources().getDisplayMetrics().density;
                return (int) (factor * dpVal);
    }

}
