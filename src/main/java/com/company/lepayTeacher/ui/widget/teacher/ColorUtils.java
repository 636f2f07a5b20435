/*
 * Static getters that return ARGB ints; the light accent is derived from the accent, not stored.
 */
package com.company.lepayTeacher.ui.widget.teacher;

import android.graphics.Color;

/**
 * The base colours of the pickers: transparent dividers, the accent for the selected text and a
 * lighter accent for the other rows.
 */
public class ColorUtils {
    private static final int BASE_COLOR_ACCENT = 0xFF2A9BF4;

    public static int getBaseColorTransparent() {
        return Color.TRANSPARENT;
    }

    public static int getBaseColorAccent() {
        return BASE_COLOR_ACCENT;
    }

    public static int getBaseColorAccentLight() {
        // Keeps the accent's RGB bits and sets alpha to 0x66, which is 102 of 255, about 40%
        // opacity.
        return (BASE_COLOR_ACCENT & 0x00FFFFFF) | 0x66000000;
    }
}
