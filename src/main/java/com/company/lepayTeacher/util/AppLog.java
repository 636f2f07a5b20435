/*
 * String.valueOf lets any object, even null, be logged as text.
 */
package com.company.lepayTeacher.util;

import android.util.Log;

/**
 * Error log under a caller-given tag.
 */
public class AppLog {

    public static void logError(String tag, Object message) {
        Log.e(tag, String.valueOf(message));
    }
}
