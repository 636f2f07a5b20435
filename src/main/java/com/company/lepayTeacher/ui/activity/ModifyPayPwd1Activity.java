/*
 * First step of changing the pay password. The entered current password is checked locally for
 * length and then sent to the server. Only when the server accepts it does the screen open the
 * second step with that password as "oldPwd" and close itself, so the second step sends the old
 * and new passwords together.
 */
package com.company.lepayTeacher.ui.activity;

import android.content.Intent;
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
 * 修改支付密码, step 1: the current six-character pay password is checked on the server, then
 * ModifyPayPwd2Activity takes the new one.
 */
public class ModifyPayPwd1Activity extends BasicActivity {
    private EditText etPayPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pay_pwd1);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new BackClickListener(this));
        etPayPwd = (EditText) findViewById(R.id.et_pay_pwd);
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnNext();
            }
        });
    }

    public void OnNext() {
        final String payPwd = etPayPwd.getText().toString();
        // Empty input and anything DateUtils2.isSixCharsText rejects stop here with a toast, so no
        // request is made.
        if (TextUtils.isEmpty(payPwd) || !DateUtils2.isSixCharsText(payPwd)) {
            ToastHelper.getInstance(this).showBottomToast("请输入6位支付密码");
            return;
        }
        Call<Result<Object>> call = RetrofitClients.authService.checkPayPwd(payPwd);
        showProgress(getString(R.string.common_loading), call);
        call.enqueue(new ErrorCallback<Result<Object>>(this) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<Object> result) {
                Intent intent = new Intent();
                intent.putExtra("oldPwd", payPwd);
                // isNeedCode false makes the second step call modifyPayPwd with this old password
                // rather than the code-based request.
                intent.putExtra("isNeedCode", false);
                intent.putExtra("type", 0);
                launchActivity("com.company.lepayTeacher.ui.activity.ModifyPayPwd2Activity", intent);
                // Closing this step means that going back from the second step skips the
                // old-password screen.
                finish();
                return false;
            }

            @Override
            public void onUnhandled() {
                // The base handling runs first, then the progress dialog opened before enqueue is
                // closed.
                super.onUnhandled();
                dismissProgress();
            }
        });
    }
}
