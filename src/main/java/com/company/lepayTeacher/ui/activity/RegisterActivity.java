/*
 * Runs the sign-up screen: phone, verification code, two password fields, a privacy checkbox, and
 * a code button with a 60-second countdown. User actions go to RegisterPresenter: sendCode calls
 * sendVerifyCode and onNext calls register. The presenter answers through the UserProfileView
 * callbacks, used here as follows. showEditPage starts the countdown, showLoading closes the
 * screen, and loadProfile and hideLoading show and hide the progress dialog. The countdown thread
 * and the UI thread share isCounting and countdown.
 */
package com.company.lepayTeacher.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.presenter.RegisterPresenter;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.User;
import com.company.lepayTeacher.ui.contract.UserProfileView;
import com.company.lepayTeacher.ui.base.StatusBarActivity;
import com.company.lepayTeacher.ui.dialog.ProgressDialog;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.Logger;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.FamiliarToolbar;
import com.company.lepayTeacher.util.NavigationUtil;
import com.company.lepayTeacher.util.TextCounter;
import com.company.lepayTeacher.ui.listener.CallCancelListener;

import retrofit2.Call;

public class RegisterActivity extends StatusBarActivity implements CompoundButton.OnCheckedChangeListener, UserProfileView {

    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    /**
     * Set true when a countdown starts and false in onPause. The countdown thread checks it once
     * per second.
     */
    private boolean isCounting;
    /**
     * Seconds left on the code button. The background thread decrements it, and the posted UI
     * runnables read it for the label.
     */
    private int countdown;
    private RegisterPresenter presenter;
    @BindView(R.id.base_toolbar)
    FamiliarToolbar toolbar;
    @BindView(R.id.btnCode)
    Button btnCode;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etVerifyCode)
    EditText etVerifyCode;
    @BindView(R.id.etPwd1)
    EditText etPwd1;
    @BindView(R.id.etPwd2)
    EditText etPwd2;
    @BindView(R.id.linearlayout1)
    LinearLayout linearLayout1;
    @BindView(R.id.linearlayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.linearlayout3)
    LinearLayout linearLayout3;
    @BindView(R.id.linearlayout4)
    LinearLayout linearLayout4;
    @BindView(R.id.tv_register_accept)
    TextView tv_register_accept;
    @BindView(R.id.checkboxPrivacy)
    CheckBox checkboxPrivacy;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        TextCounter.setStatusBarColor(this, Color.parseColor("#3492EA"));
        ButterKnife.bind(this);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3492EA"));
        // highlight the last 13 characters of the agreement text
        TextCounter.setTextSpan(tv_register_accept.getText().toString(), colorSpan, tv_register_accept.getText().toString().length()-13, tv_register_accept.getText().toString().length(), tv_register_accept);
        toolbar.setClickListener(toolbarClickListener);
        // The first checkbox is handled by this activity's onCheckedChanged and controls etPwd1;
        // the second gets its own listener below.
        checkbox.setOnCheckedChangeListener(this);
        progressDialog = ProgressDialog.create(this);
        progressDialog.setMessage("加载中...");
        // Not cancelable by the user, so hideLoading is the only place that closes it.
        progressDialog.setCancelable(false);
        checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checked shows the second password as plain text, and unchecked masks it
                    // again. The selection call that follows puts the cursor back at the end of
                    // the text.
                    etPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etPwd2.setSelection(etPwd2.getText().length());
            }
        });
        // Created after ButterKnife.bind, so every bound field exists before the presenter is
        // used.
        presenter = new RegisterPresenter(this, this);
    }

    @Override
    public void showProfileError(String error) {
        ToastHelper.getInstance(this).showBottomToast(error);
        // Moves focus to the phone field so the user can correct it.
        etPhone.requestFocus();
    }

    @Override
    public void showNameError(String error) {
        ToastHelper.getInstance(this).showBottomToast(error);
        // This error is reported against the verification-code field, which receives focus.
        etVerifyCode.requestFocus();
    }

    @Override
    public void showPhoneError(String error) {
        ToastHelper.getInstance(this).showBottomToast(error);
    }

    @Override
    public void showSaveSuccess() {
        // do nothing
    }

    @Override
    public void loadProfile(Call<Result<User>> call) {
        progressDialog.show();
        // The dialog gets a CallCancelListener for this call; hideLoading removes it again.
        progressDialog.setOnCancelListener(new CallCancelListener(call));
    }

    @Override
    public void showLoading() {
        // The presenter calls this to leave the screen; finish() returns the user to the previous
        // activity.
        finish(); // 关闭当前页面
    }

    @Override
    public void hideLoading() {
        // Clearing the listener before dismissing drops the dialog's reference to the finished
        // call.
        progressDialog.setOnCancelListener(null);
        progressDialog.dismiss();
    }

    @Override
    public void showEditPage() {
        Logger.logError("@@@@@@----2");
        btnCode.setEnabled(false);
        // The button stays disabled and shows the inactive drawable for the whole countdown. The
        // last runOnUiThread block restores both.
        btnCode.setBackground(getResources().getDrawable(R.drawable.shape_app_button_zhuce_false));
        isCounting = true;
        countdown = 60;
        // Runs on its own thread so that sleeping does not block the UI, and posts each label
        // change back with runOnUiThread. Starting at 60, the label shows 60s, 59s and so on down
        // to 1s, one per second. After the decrement to 0 the loop ends and the button is reset.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                do {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            btnCode.setText(countdown+"s");
                        }
                    });
                    try {
                        // An interrupt is ignored, so that tick ends early and counting goes on.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // do nothing
                    }
                    countdown --;
                } while ((countdown > 0) && isCounting);
                Logger.logInfo("------>倒计时停止:" + countdown);
                runOnUiThread(new Runnable() {
                    public void run() {
                        btnCode.setText("重新获取");
                        btnCode.setEnabled(true);
                        btnCode.setBackground(getResources().getDrawable(R.drawable.shape_app_button_zhuce));
                    }
                });
            }
        });
        thread.start();
    }

    @Override
    public void showSaveProgress() {
        // Keeps the button disabled until showSaveDone enables it again.
        btnCode.setEnabled(false);
        Logger.logError("@@@@@@----4");
    }

    @Override
    public void showSaveDone() {
        btnCode.setEnabled(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops a running countdown once the screen leaves the foreground; it does not restart on
        // resume.
        isCounting = false;
    }

    @OnClick
    public void sendCode() {

            // A repeat tap, as reported by ClickThrottle, returns before a second code request is
            // sent.
            if(ClickThrottle.isDoubleClick()) return;
            presenter.sendVerifyCode(etPhone.getText().toString());

    }

    @OnClick
    public void onNext() {
        // Registration is sent only while the privacy box is checked; otherwise a toast asks the
        // user to accept the agreement.
        if(checkboxPrivacy.isChecked()){
            // No checks are made here. The raw text of all four fields and the four layouts go
            // straight to the presenter.
            presenter.register(etPhone.getText().toString(),etVerifyCode.getText().toString(),
                    etPwd1.getText().toString(),etPwd2.getText().toString(),
                    linearLayout1,linearLayout2,linearLayout3,linearLayout4
                    );
        }else{
            ToastHelper.getInstance(this).showBottomToast("请阅读和同意协议");
        }

    }

    @OnClick
    public void onUrl(View v) {
        NavigationUtil.gotoProtocol(this, getResources().getString(R.string.common_url_name_3), 3);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the first password in plain text, and unchecked masks it.
        if (isChecked) {
            etPwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the transformation changes.
        etPwd1.setSelection(etPwd1.getText().length());
    }

}
