/*
 * Lets the user enter a new phone number, request a verification code for it, and submit the
 * number with the code; the presenter reports back through the PhoneCodeView methods. Both buttons
 * check the phone field first, and the submit button also requires a non-empty code. A failed
 * check shows a toast, focuses the field and shakes its row. startCountdown runs a background
 * thread that relabels the send button each second and re-enables it at the end. When a change
 * succeeds, the session is logged out and the login screen is relaunched.
 */
package com.company.lepayTeacher.ui.activity.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PhoneCodeVerificationContract;
import com.company.lepayTeacher.presenter.ReportPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.LoginActivity;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.AnimationUtil;

public class PhoneCodeVerificationActivity extends BaseBackActivity<ReportPresenter> implements PhoneCodeVerificationContract.PhoneCodeView {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etVerifyCode)
    EditText etVerifyCode;
    @BindView(R.id.btnCode)
    Button btnCode;
    @BindView(R.id.linearlayout1)
    LinearLayout linearlayout1;
    @BindView(R.id.linearlayout2)
    LinearLayout linearlayout2;

    /**
     * Seconds left on the send-code countdown. startCountdown sets it to 60 and its worker thread
     * decrements it, while the posted UI-thread label updates read it.
     */
    private int countdownSeconds;
    /**
     * True while a countdown runs. onPause clears it, so the worker loop ends after its current
     * one-second sleep.
     */
    private boolean isCounting;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_phone_code_verification;
    }

    @Override
    protected void initInject() {
        // Passes this activity to the presenter so results can come back through the PhoneCodeView
        // methods.
        mPresenter = new ReportPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(getString(R.string.change_bind_phone));
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");
    }

    @OnClick({R.id.btnCode, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCode:
                // A repeat tap caught by ClickThrottle is ignored, so one tap asks for one code.
                if (ClickThrottle.isDoubleClick()) return;
                // An empty or malformed number stops here with a toast, focus on the phone field
                // and a shake of its row, and no request is made.
                if (TextUtils.isEmpty(etPhone.getText().toString()) || !DateUtils2.isPhoneNumber(etPhone.getText().toString())) {
                    ToastHelper.getInstance(this).showBottomToast(getString(R.string.please_input_right_phone_number));
                    etPhone.requestFocus();
                    linearlayout1.startAnimation(AnimationUtil.createShakeAnimation());
                    return;
                }
                mPresenter.requestStringResult(etPhone.getText().toString(), 4);
                break;
            case R.id.btn_login:
                if (ClickThrottle.isDoubleClick()) return;
                if (TextUtils.isEmpty(etPhone.getText().toString()) || !DateUtils2.isPhoneNumber(etPhone.getText().toString())) {
                    ToastHelper.getInstance(this).showBottomToast(getString(R.string.please_input_right_phone_number));
                    etPhone.requestFocus();
                    linearlayout1.startAnimation(AnimationUtil.createShakeAnimation());
                    return;
                }
                // The code is only checked for being non-empty; the number and the code are both
                // passed as typed to submitRecord.
                if (TextUtils.isEmpty(etVerifyCode.getText().toString())) {
                    ToastHelper.getInstance(this).showBottomToast(getString(R.string.common_input_code));
                    etVerifyCode.requestFocus();
                    linearlayout2.startAnimation(AnimationUtil.createShakeAnimation());
                    return;
                }
                mPresenter.submitRecord(etPhone.getText().toString(), etVerifyCode.getText().toString());
                break;
        }
    }

    @Override
    public void onCodeSended() {

    }

    @Override
    public void onCodeFailed() {

    }

    @Override
    public void disableSendButton() {
        btnCode.setEnabled(false);
    }

    @Override
    public void enableSendButton() {
        btnCode.setEnabled(true);
    }

    @Override
    public void startCountdown() {
        // The button is disabled and given the disabled background before the thread starts, so no
        // second request can begin during the countdown.
        btnCode.setEnabled(false);
        btnCode.setBackground(getResources().getDrawable(R.drawable.shape_app_button_zhuce_false));
        isCounting = true;
        // Example: starting at 60, the loop shows 60s, 59s … 1s and decrements after each
        // one-second sleep. It exits when the count reaches 0, about 60 seconds later.
        countdownSeconds = 60;
        // Counts down once per second until zero or until the screen is paused, then re-enables the button
        new Thread(new Runnable() {
            @Override
            public void run() {
                do {
                    // View changes must happen on the UI thread, so the label update is posted
                    // from this worker thread rather than set directly.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btnCode.setText(countdownSeconds + "s");
                        }
                    });
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ignored) {
                    }
                    countdownSeconds--;
                } while (countdownSeconds > 0 && isCounting);
                // Logs the value the loop stopped at: 0 after a full run, or higher when onPause
                // cut it short.
                Logger.logInfo("------>倒计时停止:" + countdownSeconds);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The null check covers bindings that were cleared before this final post
                        // ran.
                        if (btnCode != null) {
                            btnCode.setText("重新获取");
                            btnCode.setEnabled(true);
                            btnCode.setBackground(getResources().getDrawable(R.drawable.shape_app_button_zhuce));
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void onChangeSuccess() {
        ToastHelper.getInstance(this).showBottomToast(getString(R.string.chang_bind_phone_success));
        // Logs out before relaunching so the login screen starts without the old session.
        UserStore.getInstance(this).logout();
        LoginActivity.relaunchAsLogin(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown when the screen leaves the foreground. The thread then restores the
        // send button instead of leaving it disabled.
        isCounting = false;
    }
}
