/*
 * Compares the build manufacturer with "samsung", ignoring case.
 */
package com.company.lepayTeacher.util;

import android.os.Build;

/**
 * Which maker's system the phone runs.
 */
public class RomUtil {

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
