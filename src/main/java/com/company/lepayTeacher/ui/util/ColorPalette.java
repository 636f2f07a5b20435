package com.company.lepayTeacher.ui.util;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * 预设颜色组
 */

public interface ColorPalette {

    /** 角标背景色组 */
    Drawable[] lightColorDrawables = {
            new ColorDrawable(0xFFFA6D9B),
            new ColorDrawable(0xFF5EDEFA),
            new ColorDrawable(0xFF51C6EC),
            new ColorDrawable(0xFFFFB45B),
            new ColorDrawable(0xFF51ECAC),
            new ColorDrawable(0xFFEE76D3),
            new ColorDrawable(0xFF51ECD1),
            new ColorDrawable(0xFF5AF17D),
            new ColorDrawable(0xFFA8EC59),
            new ColorDrawable(0xFFD376EE),
            new ColorDrawable(0xFFF664A9),
            new ColorDrawable(0xFFF9F352),
    };

    /** 浅色背景色组 */
    Drawable[] darkColorDrawables = {
            new ColorDrawable(0xFFFFECEC),
            new ColorDrawable(0xFFFFE9FD),
            new ColorDrawable(0xFFE1FFF1),
            new ColorDrawable(0xFFFFDBDB),
            new ColorDrawable(0xFFD7FFD5),
            new ColorDrawable(0xFFFFF5C1),
            new ColorDrawable(0xFFD3FFFD),
            new ColorDrawable(0xFFFFF9EC),
            new ColorDrawable(0xFFFFEAD8),
            new ColorDrawable(0xFFE5E7FF)
    };

    /** 颜色值组 */
    int[] chartColors = {0xFFB82B5D, 0xFF975791, 0xFF218858, 0xFFB13B6A, 0xFF459641, 0xFF996B29, 0xFF207D79, 0xFF9F752D, 0xFFB2692B, 0xFF266C89};
}
