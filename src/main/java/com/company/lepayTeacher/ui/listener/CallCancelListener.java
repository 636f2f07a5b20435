/*
 * When the progress dialog is cancelled, it cancels the given Retrofit call, skipping a null call
 * or one already cancelled. Only a cancel of the dialog triggers it, not a plain dismiss.
 */
package com.company.lepayTeacher.ui.listener;

import android.content.DialogInterface;

import retrofit2.Call;

/**
 * Cancels the running request when its progress dialog is cancelled.
 */
public class CallCancelListener implements DialogInterface.OnCancelListener {
    private final Call call;

    public CallCancelListener(Call call) {
        this.call = call;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }
}
