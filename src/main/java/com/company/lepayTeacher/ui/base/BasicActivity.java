/*
 * Activity base that locks portrait orientation and owns one non-cancelable progress dialog,
 * opened with a message by showProgress and closed by dismissProgress.
 */
package com.company.lepayTeacher.ui.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.company.lepayTeacher.ui.listener.CallCancelListener;
import com.company.lepayTeacher.ui.dialog.ProgressDialog;

import retrofit2.Call;

public class BasicActivity extends StatusBarActivity {

    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        progressDialog = ProgressDialog.create(this);
        progressDialog.setCancelable(false);
    }

    /**
     * Requires onCreate to have run, since progressDialog is created there; the call is wrapped in
     * a CallCancelListener.
     */
    protected void showProgress(String message, Call call) {
        progressDialog.setMessage(message);
        progressDialog.setOnCancelListener(new CallCancelListener(call));
        progressDialog.show();
    }

    /**
     * Does nothing when hidden; clearing the listener first drops the dialog's reference to the
     * earlier call.
     */
    protected void dismissProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.setOnCancelListener(null);
            progressDialog.dismiss();
        }
    }
}
