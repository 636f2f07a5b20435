/*
 * Keeps a single CheckBox in step with the server's no-password payment setting. Each user toggle
 * sends modPayStatus under a progress dialog. Unless onResultSuccess was reached, the box is
 * flipped back to its previous state once the request ends.
 */
package com.company.lepayTeacher.ui.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.base.BasicActivity;
import com.company.lepayTeacher.ui.listener.BackClickListener;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * 免密支付设置: the switch starts from "isCheck"; each change is sent as is_need_pwd ("0" when paying
 * without the password, "1" otherwise) and is turned back when the server does not accept it.
 */
public class AvoidPayPwdSettingActivity extends BasicActivity {
    private CheckBox cbAvoidPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avoid_pay_pwd_setting);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new BackClickListener(this));
        cbAvoidPwd = (CheckBox) findViewById(R.id.cb_avoid_pwd);
        // Set before the listener is attached, so the initial state sends no request.
        cbAvoidPwd.setChecked(getIntent().getBooleanExtra("isCheck", false));
        cbAvoidPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeStatus(isChecked);
            }
        });
    }

    private void changeStatus(final boolean avoidPwd) {
        Call<Result<String>> call = RetrofitClients.authService.modPayStatus(avoidPwd ? "0" : "1");
        // The call is handed to the progress dialog, which ties the dialog to this request.
        showProgress(getString(R.string.common_loading), call);
        call.enqueue(new ErrorCallback<Result<String>>(this) {
            // Belongs to one request and stays false unless onResultSuccess ran, so any path that
            // skips it counts as refused.
            boolean accepted = false;

            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<String> result) {
                accepted = true;
                return false;
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                dismissProgress();
                if (!accepted) {
                    // The listener is removed while the box is restored; otherwise setChecked
                    // would fire onCheckedChanged and send the reverted value to the server as a
                    // new request.
                    cbAvoidPwd.setOnCheckedChangeListener(null);
                    cbAvoidPwd.setChecked(!avoidPwd);
                    // A listener equal to the one set in onCreate is attached again, so later user
                    // toggles still reach changeStatus.
                    cbAvoidPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            changeStatus(isChecked);
                        }
                    });
                }
            }
        });
    }
}
