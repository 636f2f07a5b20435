/*
 * Second step of changing the pay password. onCreate reads from the intent which way the change is
 * authorised. OnSubmit validates the two entries locally, then sends the new password with either
 * the verification code or the old password. On success it shows a toast and closes.
 */
package com.company.lepayTeacher.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.base.BasicActivity;
import com.company.lepayTeacher.ui.listener.BackClickListener;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DateUtils2;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * 设置新支付密码: the new six-character pay password, typed twice. With "isNeedCode" it is set with
 * the checked verification code ("code"), otherwise with the old password ("oldPwd").
 */
public class ModifyPayPwd2Activity extends BasicActivity {
    private EditText etNewPwd;
    private EditText etNewPwdAgain;
    private boolean isNeedCode;
    private String code;
    private String oldPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pay_pwd2);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new BackClickListener(this));
        // A missing extra reads as false, so an intent without it always takes the old-password
        // path and uses "oldPwd".
        isNeedCode = getIntent().getBooleanExtra("isNeedCode", false);
        code = getIntent().getStringExtra("code");
        oldPwd = getIntent().getStringExtra("oldPwd");
        etNewPwd = (EditText) findViewById(R.id.et_new_pwd);
        etNewPwdAgain = (EditText) findViewById(R.id.et_new_pwd_again);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnSubmit();
            }
        });
    }

    public void OnSubmit() {
        String newPwd = etNewPwd.getText().toString();
        // The format is checked before the match, so a short first entry gets the six-character
        // message even if both entries are equal.
        if (TextUtils.isEmpty(newPwd) || !DateUtils2.isSixCharsText(newPwd)) {
            ToastHelper.getInstance(this).showBottomToast("请输入6位支付密码");
            return;
        }
        // Example: "123456" and "123465" both pass the format check but differ, so no request is
        // sent.
        if (!newPwd.equals(etNewPwdAgain.getText().toString())) {
            ToastHelper.getInstance(this).showBottomToast("两次输入的密码不一致");
            return;
        }
        // Exactly one of the intent fields is used: code when isNeedCode is true, otherwise
        // oldPwd. The other one may be null.
        Call<Result<Object>> call = isNeedCode
                ? RetrofitClients.authService.modifyPayPwdByCode(code, newPwd)
                : RetrofitClients.authService.modifyPayPwd(oldPwd, newPwd);
        showProgress(getString(R.string.common_loading), call);
        call.enqueue(new ErrorCallback<Result<Object>>(this) {
            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<Object> result) {
                ToastHelper.getInstance(ModifyPayPwd2Activity.this).showBottomToast("支付密码修改成功");
                finish();
                return false;
            }

            @Override
            public void onUnhandled() {
                // The base handling runs first, then the progress dialog shown before enqueue is
                // closed.
                super.onUnhandled();
                dismissProgress();
            }
        });
    }
}
