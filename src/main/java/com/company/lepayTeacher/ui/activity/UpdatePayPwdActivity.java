/*
 * A menu screen that offers two ways to change the payment password, modify or reset, each opening
 * its own screen; the toolbar navigation acts as back.
 */
package com.company.lepayTeacher.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.listener.BackClickListener;
import com.company.lepayTeacher.ui.base.StatusBarActivity;

public class UpdatePayPwdActivity extends StatusBarActivity {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pay_pwd);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));

    }

    @OnClick(R.id.tv_modify_pay_pwd)
    public void OnModify(){
        // The targets are given as class-name strings, so renaming or moving those activities is
        // not caught at compile time.
        launchActivity("com.company.lepayTeacher.ui.activity.ModifyPayPwd1Activity", new Intent());
    }
    @OnClick(R.id.tv_reset_pay_pwd)
    public void OnReset(){
        launchActivity("com.company.lepayTeacher.ui.activity.CheckCodeActivity", new Intent());
    }
}
