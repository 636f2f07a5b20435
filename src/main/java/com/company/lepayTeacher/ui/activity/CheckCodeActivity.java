/*
 * Checks a verification code for the logged-in user before launching ModifyPayPwd2Activity.
 * onCreate takes the phone number from the stored user, shows it masked, and leaves if the number
 * is invalid. OnCode asks the server to send a code and starts a 60-second countdown on the send
 * button. OnNext validates the typed code, posts it with checkVerifyCode behind a cancellable
 * progress dialog, and on success passes the code on. countdown and counting are shared between
 * the UI thread and the countdown worker thread, and onPause stops the countdown by clearing
 * counting.
 */
package com.company.lepayTeacher.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.base.StatusBarActivity;
import com.company.lepayTeacher.ui.dialog.ProgressDialog;
import com.company.lepayTeacher.ui.listener.BackClickListener;
import com.company.lepayTeacher.ui.listener.CallCancelListener;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DateUtils2;

import okhttp3.Headers;

import retrofit2.Call;

public class CheckCodeActivity extends StatusBarActivity {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.etVerifyCode)
    EditText etVerifyCode;
    @BindView(R.id.btnCode)
    Button   btnCode;
    private ProgressDialog progressDialog;
    private String         phoneNumber;
    /**
     * Seconds left on the send button. resetCountdown sets it to 60 and the worker thread
     * decrements it.
     */
    private int            countdown;
    /**
     * Keeps the worker loop running while true. onPause clears it to end the countdown early.
     */
    private boolean        counting;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_code);
        ButterKnife.bind(this);
        phoneNumber = UserStore.getInstance(this).getUser().getUsername();
        // An invalid number shows a toast and closes the screen.
        if (!DateUtils2.isPhoneNumber(phoneNumber)) {
            ToastHelper.getInstance(this).showBottomToast("手机号异常,请重试");
            finish();
        }
        tv_phone.setText(DateUtils2.maskPhone(phoneNumber));
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        progressDialog = ProgressDialog.create(this);
        progressDialog.setMessage(getResources().getString(R.string.common_loading));
    }

    @OnClick
    public void OnNext() {
        final String verifyCode = etVerifyCode.getText().toString();
        // Empty input and input failing DateUtils2.isSixCharsText get the same tip, and no request
        // is sent.
        if (TextUtils.isEmpty(verifyCode)) {
            showToast(getResources().getString(R.string.check_code_invalid_tips));
            return;
        }
        if (!DateUtils2.isSixCharsText(verifyCode)) {
            showToast(getResources().getString(R.string.check_code_invalid_tips));
            return;
        }
        final Call<Result<Object>> call = RetrofitClients.authService.checkVerifyCode(verifyCode);
        // The dialog's cancel listener receives the call, so dismissing the dialog can cancel the
        // request.
        showProgress(call);
        call.enqueue(new ErrorCallback<Result<Object>>(this) {
            @Override
            public void onUnhandled() {
                // Hides the dialog here. The success path instead finishes the activity.
                hideProgress();
            }

            @Override
            public boolean onResultSuccess(int statusCode, Headers response, Result<Object> result) {
                // Passes the accepted code with isNeedCode=true and type=1 to
                // ModifyPayPwd2Activity, launched by class name. This screen then finishes, so
                // back does not return to it.
                Intent intent = new Intent();
                intent.putExtra("code", verifyCode);
                intent.putExtra("isNeedCode", true);
                intent.putExtra("type", 1);
                launchActivity("com.company.lepayTeacher.ui.activity.ModifyPayPwd2Activity", intent);
                finish();
                return false;
            }

        });
    }

    @OnClick
    public void OnCode() {
        Call<Result<String>> call = RetrofitClients.authService.sendVerifyCode(phoneNumber, 3);
        // The button is disabled and the counter reset before the request goes out, so a second
        // tap cannot send again while waiting.
        resetCountdown();
        call.enqueue(new ErrorCallback<Result<String>>(this) {
            @Override
            public void onUnhandled() {
                // The visible countdown starts only from this callback of the send request.
                runCountdown();
            }
        });
    }

    /**
     * Pair this with hideProgress, which removes the listener before dismissing so the closed
     * dialog no longer holds the call.
     */
    private void showProgress(Call<Result<Object>> call) {
        progressDialog.show();
        progressDialog.setOnCancelListener(new CallCancelListener(call));
    }

    private void hideProgress() {
        progressDialog.setOnCancelListener(null);
        progressDialog.dismiss();
    }

    private void showToast(String msg) {
        ToastHelper.getInstance(this).showBottomToast(msg);
    }

    /**
     * Runs before each send. It also sets counting back to true after onPause has cleared it.
     */
    private void resetCountdown() {
        btnCode.setEnabled(false);
        counting = true;
        countdown = 60;
    }


    /**
     * Runs on its own thread so the one-second sleeps do not block the UI; button updates go back
     * through runOnUiThread. Starting from 60, the button shows 60, 59 … 1; when countdown reaches
     * 0 the loop ends and the button is cleared and re-enabled.
     */
    private void runCountdown() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The do-while shows the current value at least once, even if counting is already
                // false.
                do {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btnCode.setText(countdown + "");
                        }

                    });
                    try {
                        // Interruptions are ignored, so a sleep cut short only shortens that tick.
                        Thread.sleep(1000);
                    } catch (InterruptedException ignored) {

                    }
                    countdown--;
                } while (countdown > 0 && counting);
                Logger.logInfo(countdown + "");
                // 发消息修改text
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The button is cleared and re-enabled whether the loop ended at zero or
                        // was stopped through counting.
                        btnCode.setText("");
                        btnCode.setEnabled(true);

                    }

                });
            }
        }).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown thread after its current tick, and that thread then re-enables the
        // button.
        counting = false;
    }

}
