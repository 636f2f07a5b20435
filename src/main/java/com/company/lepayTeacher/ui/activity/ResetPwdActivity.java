/*
 * Forgotten-password screen driven by RegisterPresenter2 through the SettingsView callbacks. The
 * code button asks the presenter for an SMS code, and the next button hands it all four fields,
 * trimmed. The presenter answers by calling back into this activity, which gives the callbacks its
 * own meanings. loadSettings shows the progress dialog and showLoading reports success. The error
 * callbacks show a toast and move focus, and showEditPage starts the resend countdown.
 */
package com.company.lepayTeacher.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.presenter.RegisterPresenter2;
import com.company.lepayTeacher.ui.base.StatusBarActivity;
import com.company.lepayTeacher.ui.contract.SettingsView;
import com.company.lepayTeacher.ui.dialog.ProgressDialog;
import com.company.lepayTeacher.ui.listener.CallCancelListener;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;

import retrofit2.Call;

/**
 * Forgotten password: phone, SMS code and the new password twice; the presenter sends them to
 * password/find.
 */
public class ResetPwdActivity extends StatusBarActivity implements SettingsView {

    private EditText etPhone;
    private EditText etVerifyCode;
    private EditText etPwd1;
    private EditText etPwd2;
    private Button btnCode;
    private RegisterPresenter2 presenter;
    private ProgressDialog progressDialog;
    /**
     * Cleared in onPause so the countdown thread stops at its next check.
     */
    private boolean isCounting;
    /**
     * Seconds left. The countdown thread decrements it, and the UI thread reads it for the label.
     */
    private int countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        FamiliarToolbar toolbar = findViewById(R.id.base_toolbar);
        toolbar.setTitleText("找回密码");
        toolbar.setClickListener(toolbarClickListener);
        etPhone = findViewById(R.id.etPhone);
        etVerifyCode = findViewById(R.id.etVerifyCode);
        etPwd1 = findViewById(R.id.etPwd1);
        etPwd2 = findViewById(R.id.etPwd2);
        btnCode = findViewById(R.id.btnCode);
        progressDialog = ProgressDialog.create(this);
        progressDialog.setMessage(getResources().getString(R.string.common_loading));
        // Back and outside taps do not close the dialog; it closes through hideLoading.
        progressDialog.setCancelable(false);
        presenter = new RegisterPresenter2(this, this);
        btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored, so one tap sends one SMS request.
                if (ClickThrottle.isDoubleClick()) return;
                presenter.sendSmsCode(etPhone.getText().toString().trim());
            }
        });
        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.register(etPhone.getText().toString().trim(), etVerifyCode.getText().toString().trim(),
                        etPwd1.getText().toString().trim(), etPwd2.getText().toString().trim());
            }
        });
    }

    @Override
    public void showLoading() {
        // Used here as the success callback: it shows the reset-success toast and closes the
        // screen.
        ToastHelper.getInstance(this).showBottomToast("密码重置成功");
        finish();
    }

    @Override
    public void hideLoading() {
        // The listener holding the call is dropped before closing, so the dialog keeps no
        // reference to a finished request.
        progressDialog.setOnCancelListener(null);
        progressDialog.dismiss();
    }

    @Override
    public void showSettingsError(String error) {
        ToastHelper.getInstance(this).showBottomToast(error);
        // Each error callback moves focus to a different field: this one to the phone,
        // showValueError to the code and showCodeError to the first password.
        etPhone.requestFocus();
    }

    @Override
    public void showValueError(String error) {
        ToastHelper.getInstance(this).showBottomToast(error);
        etVerifyCode.requestFocus();
    }

    @Override
    public void loadSettings(Call<Result<String>> call) {
        progressDialog.setOnCancelListener(new CallCancelListener(call));
        progressDialog.show();
    }

    @Override
    public void showCodeError(String error) {
        ToastHelper.getInstance(this).showBottomToast(error);
        etPwd1.requestFocus();
    }

    /**
     * The code was sent: the button counts down 60 seconds before a new code can be asked for.
     */
    @Override
    public void showEditPage() {
        // The button stays disabled until the loop below ends.
        btnCode.setEnabled(false);
        isCounting = true;
        countdown = 60;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Example: the label shows 60s, 59s … 1s, one second apart. After 1s the count
                // reaches 0, the loop ends, and the button reads 重新获取 and is enabled again.
                do {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            btnCode.setText(countdown + "s");
                        }
                    });
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // do nothing
                    }
                    countdown--;
                } while (countdown > 0 && isCounting);
                // This also runs when onPause stops the loop early, so the button is usable again
                // on return.
                runOnUiThread(new Runnable() {
                    public void run() {
                        btnCode.setText("重新获取");
                        btnCode.setEnabled(true);
                    }
                });
            }
        }).start();
    }

    @Override
    public void showSaveSuccess() {
        // These presenter callbacks are used here only to disable the code button (this one) or
        // re-enable it (showSaveProgress).
        btnCode.setEnabled(false);
    }

    @Override
    public void showSaveProgress() {
        btnCode.setEnabled(true);
    }

    @Override
    public void showSaveDone() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the countdown within a second; on return the button is enabled instead of resuming
        // the count.
        isCounting = false;
    }
}
