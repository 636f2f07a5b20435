/*
 * Application subclass that stores itself in a static field and sets up ToastUtils during
 * onCreate. getInstance returns null until onCreate has run. getProcessName finds this process's
 * name by matching its pid among the running processes.
 */
package com.company.lepayTeacher.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.hjq.toast.ToastUtils;

public class AppController extends Application {
    public static boolean debugEnabled = false;
    public static boolean debugEnabledDefault = false;
    private static AppController instance;

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before ToastUtils.init so that code reached from there already finds the
        // instance.
        instance = this;
        ToastUtils.init(this);
    }

    /**
     * Returns null when there is no activity manager, no process list, or no entry with this pid.
     */
    public String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
