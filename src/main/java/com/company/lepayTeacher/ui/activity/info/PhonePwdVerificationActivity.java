/*
 * Password step of the phone-change flow. The user enters the login password, which a checkbox can
 * show as plain text, and submits it to the presenter. A blank entry is rejected with a toast
 * before any call. When the presenter reports success through onPwdVerified, the screen opens
 * PhoneCodeVerificationActivity and closes itself.
 */
package com.company.lepayTeacher.ui.activity.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.PhonePwdContract;
import com.company.lepayTeacher.presenter.PasswordPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.ui.util.ToastHelper;

public class PhonePwdVerificationActivity extends BaseBackActivity<PasswordPresenter> implements CompoundButton.OnCheckedChangeListener, PhonePwdContract.PhonePwdView {
    @BindView(R.id.et_pwd_new)
    EditText etPwdNew;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_phone_verification;
    }

    @Override
    protected void initInject() {
        // Gives the presenter this view so it can call onPwdVerified or onPwdFailed.
        mPresenter = new PasswordPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(getString(R.string.phone_number));
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");
        // With the activity as listener, onCheckedChanged switches the field between plain and
        // masked text.
        checkbox2.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.btn_login)
    public void onNext(View view) {
        // Only emptiness is checked here; the text goes to resetPassword as typed.
        if (TextUtils.isEmpty(etPwdNew.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("请输入登录密码");
            return;
        }
        mPresenter.resetPassword(etPwdNew.getText().toString());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            //如果选中，显示密码
            etPwdNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //否则隐藏密码
            etPwdNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Swapping the transformation method can move the cursor, so it is put back at the end of
        // the text.
        etPwdNew.setSelection(etPwdNew.getText().length());
    }

    @Override
    public void onPwdVerified() {
        navigateTo(PhoneCodeVerificationActivity.class.getName(), new Intent());
        // Finishing after navigating removes this screen from the back stack, so Back from the
        // code step skips the password step.
        finish();
    }

    @Override
    public void onPwdFailed() {

    }
}
