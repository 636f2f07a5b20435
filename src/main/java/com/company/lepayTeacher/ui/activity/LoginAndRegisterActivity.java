/*
 * Choice screen whose two buttons open LoginActivity and RegisterActivity through
 * SafeClickListener. ButterKnife.bind in onCreate fills the button fields first. The logo click
 * handler is bound but does nothing.
 */
package com.company.lepayTeacher.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.base.StatusBarActivity;
import com.company.lepayTeacher.ui.listener.SafeClickListener;

/**
 * 登录注册选择页
 */
public class LoginAndRegisterActivity extends StatusBarActivity {

    /**
     * Package-private so the binding class in this package can assign it.
     */
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.btn_register)
    Button btn_register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_and_register);
        ButterKnife.bind(this);
        // The listeners are set after ButterKnife.bind assigns btn_login and btn_register; before
        // that, both fields are null.
        btn_login.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                launchActivity(LoginActivity.class.getName(), new Intent());
            }
        });
        btn_register.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                launchActivity(RegisterActivity.class.getName(), new Intent());
            }
        });

    }

    @OnClick(R.id.ivLogo)
    public void OnLogo() {

    }
}
