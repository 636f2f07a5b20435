/*
 * Queries ActivityManager for the running app processes and compares their names with the given
 * one. A missing service or a null list gives false.
 */
package com.company.lepayTeacher.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Tells whether a process of the given name is running.
 */
public class ProcessUtil {

    public static boolean isProcessRunning(Context context, String processName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Matching is exact and case-sensitive, and the first equal name returns true.
            if (info.processName.equals(processName)) {
                return true;
            }
        }
        return false;
    }
}
