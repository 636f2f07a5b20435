package com.company.lepayTeacher.app;

import android.app.Application;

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
        instance = this;
    }
}
