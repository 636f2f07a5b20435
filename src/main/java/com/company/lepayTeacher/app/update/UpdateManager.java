/*
 * Builder for update checks. Chained setters collect the options, and check hands them to a new
 * UpdateTask that runs at once. Each call to check starts a separate task with the options set so
 * far, so setters must come before check.
 */
package com.company.lepayTeacher.app.update;

import android.content.Context;

/**
 * Sets up an update check against the server's version/upgrade and starts it.
 */
public class UpdateManager {
    private final Context context;
    private boolean manual;
    private boolean wifiOnly;
    private boolean downloadOnWifi;
    private int checkType;
    private UpdateTask.UpdateCheckListener checkListener;
    private UpdateTask.UpdateErrorListener errorListener;

    private UpdateManager(Context context) {
        this.context = context;
    }

    /**
     * Each call gives a new manager, so options are never shared between checks.
     */
    public static UpdateManager with(Context context) {
        return new UpdateManager(context);
    }

    /**
     * Whether the user asked for this check (kept for the caller; every check asks the server).
     */
    public UpdateManager setManual(boolean manual) {
        this.manual = manual;
        return this;
    }

    /**
     * Only a silent update is kept to Wi-Fi.
     */
    public UpdateManager setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    /**
     * Also limits only the silent download to Wi-Fi, because check merges it with wifiOnly.
     */
    public UpdateManager setDownloadOnWifi(boolean downloadOnWifi) {
        this.downloadOnWifi = downloadOnWifi;
        return this;
    }

    /**
     * The system value sent with the check.
     */
    public UpdateManager setCheckType(int checkType) {
        this.checkType = checkType;
        return this;
    }

    public UpdateManager setOnCheckListener(UpdateTask.UpdateCheckListener checkListener) {
        this.checkListener = checkListener;
        return this;
    }

    public UpdateManager setOnErrorListener(UpdateTask.UpdateErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public void check() {
        // Either Wi-Fi flag makes startSilentUpdate wait for Wi-Fi. The visible download is never
        // held back by the flags.
        new UpdateTask(context, wifiOnly || downloadOnWifi, checkType, checkListener, errorListener).check();
    }
}
