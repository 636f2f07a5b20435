/*
 * Shares one main-looper Handler for delayed posts. removeAllCallbacks clears everything posted
 * through it, from every caller at once.
 */
package com.company.lepayTeacher.util;

import android.os.Handler;
import android.os.Looper;

/**
 * One handler on the main thread for delayed work.
 */
public class MainThreadHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void removeAllCallbacks() {
        HANDLER.removeCallbacksAndMessages(null);
    }
}
