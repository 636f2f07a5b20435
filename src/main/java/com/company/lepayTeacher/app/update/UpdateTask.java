/*
 * Runs one version check on a new background thread and reports back through a main-thread
 * handler. check tests connectivity and then calls versionUpgrade synchronously with the installed
 * version code and the check type. A missing network, an HTTP failure, an empty body, an
 * unsuccessful result or a missing detail each posts an UpdateError; otherwise updateInfo is
 * stored and the check listener gets its force flag. startUpdate and startSilentUpdate read that
 * stored updateInfo, so they do nothing before a successful check.
 */
package com.company.lepayTeacher.app.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.UpdateInfo;

import java.io.IOException;

import retrofit2.Response;

/**
 * One update check: asks version/upgrade with the installed version code, then tells the check
 * listener about a newer version or the error listener why there is none. Both are called on the
 * main thread.
 */
public class UpdateTask {

    public interface UpdateCheckListener {
        void onChecked(UpdateTask task, boolean forceUpdate);
    }

    public interface UpdateErrorListener {
        void onError(UpdateError error);
    }

    private final Context context;
    private final boolean downloadOnWifi;
    private final int checkType;
    private final UpdateCheckListener checkListener;
    private final UpdateErrorListener errorListener;
    /**
     * Bound to the main looper, so listener calls run on the UI thread whichever thread posts
     * them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Written by the check thread and read by getUpdateInfo and the download methods.
     */
    private UpdateInfo updateInfo;

    UpdateTask(Context context, boolean downloadOnWifi, int checkType,
               UpdateCheckListener checkListener, UpdateErrorListener errorListener) {
        // Stores the application context, so the task does not keep an activity alive while the
        // thread runs.
        this.context = context.getApplicationContext();
        this.downloadOnWifi = downloadOnWifi;
        this.checkType = checkType;
        this.checkListener = checkListener;
        this.errorListener = errorListener;
    }

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    void check() {
        // execute blocks until the server answers, which is why the request runs on its own
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Without a network, no request is made and CHECK_NO_NETWORK is reported.
                if (!NetworkUtils.isConnected(context)) {
                    postError(new UpdateError(UpdateError.CHECK_NO_NETWORK));
                    return;
                }
                try {
                    Response<Result<UpdateInfo>> response = RetrofitClients.publicService
                            .versionUpgrade(getVersionCode(), checkType).execute();
                    if (!response.isSuccessful() || response.body() == null) {
                        // The message carries the HTTP status, so a server error 500 is reported
                        // with the message "500".
                        postError(new UpdateError(UpdateError.CHECK_HTTP_STATUS, String.valueOf(response.code())));
                        return;
                    }
                    Result<UpdateInfo> result = response.body();
                    if (!result.isSuccess() || result.getDetail() == null) {
                        // A server answer of no newer version and a missing detail both become
                        // UPDATE_NO_NEWER, with the server's description as the message.
                        postError(new UpdateError(UpdateError.UPDATE_NO_NEWER, result.getDescription()));
                        return;
                    }
                    // Stored before posting, so the listener can call getUpdateInfo and
                    // startUpdate on the task it receives.
                    updateInfo = result.getDetail();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (checkListener != null) {
                                checkListener.onChecked(UpdateTask.this, updateInfo.isForce());
                            }
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    // Network failures and runtime errors, such as a body that fails to parse, all
                    // become CHECK_NETWORK_IO.
                    postError(new UpdateError(UpdateError.CHECK_NETWORK_IO, e.getMessage()));
                }
            }
        }).start();
    }

    private void postError(final UpdateError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // With no error listener set, failures are dropped silently.
                if (errorListener != null) {
                    errorListener.onError(error);
                }
            }
        });
    }

    private int getVersionCode() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, version code 0 is sent to the server.
            return 0;
        }
    }

    /**
     * Downloads the new package with the system download manager, showing its progress.
     */
    public void startUpdate() {
        download(true);
    }

    /**
     * Downloads the new package without a notification, on Wi-Fi only when so set.
     */
    public void startSilentUpdate() {
        if (downloadOnWifi && !NetworkUtils.isWifi(context)) {
            // When not on Wi-Fi, it returns with no error and no later retry.
            return;
        }
        download(false);
    }

    private void download(boolean visible) {
        // Without update info or a download address, neither download method has any effect.
        if (updateInfo == null || TextUtils.isEmpty(updateInfo.getUrl())) {
            return;
        }
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (dm == null) {
            // Without a download manager the address is opened in a viewer instead. NEW_TASK is
            // needed because the application context is not an activity.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.getUrl()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(updateInfo.getUrl()));
        request.setNotificationVisibility(visible ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                : DownloadManager.Request.VISIBILITY_HIDDEN);
        // Saved in the app's external Downloads directory under the fixed name update.apk.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        // The package MIME type marks the finished file as an installable Android package.
        request.setMimeType("application/vnd.android.package-archive");
        dm.enqueue(request);
    }
}
