/*
 * Validates a phone-based registration form and requests SMS verification codes, using a
 * SettingsView for all feedback. register checks the phone first, then the code, the password's
 * length and strength, and the confirmation, stopping at the first failure; only a fully valid
 * form reaches the auth service's register call. sendSmsCode applies the same phone check before
 * sending. An invalid phone in either method ends with the same showSettingsError message.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.RegisterContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.contract.SettingsView;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.DateUtils2;

import okhttp3.Headers;
import retrofit2.Call;

public class RegisterPresenter2 implements RegisterContract.CodeRegister{
    private final Activity activity;
    private final SettingsView view;
    public RegisterPresenter2(Activity activity, SettingsView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Each failed check returns before any network call; confPwd is compared only through
     * pwd.equals, so a null confirmation counts as a mismatch.
     */
    @Override
    public void register(String phone, String smsCode, String pwd, String confPwd) {
        //校验手机号码是否合法
        if(!TextUtils.isEmpty(phone) && DateUtils2.isPhoneNumber(phone)){
            //校验验证码
            if(TextUtils.isEmpty(smsCode)){
                view.showValueError("请输入验证码");
                return;
            }
            //校验密码
            if(TextUtils.isEmpty(pwd) || pwd.length()<6){
                // Reached for a null or empty pwd or one shorter than six characters; e.g. "abc12"
                // (length 5) stops here before the strength check runs.
                view.showCodeError(activity.getResources().getString(R.string.common_pwd_6_12));
                return;
            }
            // Strength rules are those of DateUtils2.isStrongPassword; a failure shows the same
            // message as the length check.
            if(!DateUtils2.isStrongPassword(pwd)){
                view.showCodeError(activity.getResources().getString(R.string.common_pwd_6_12));
                return;
            }
            //密码前后不一致
            if(!pwd.equals(confPwd)){
                view.showCodeError(activity.getResources().getString(R.string.common_pwd_not_equal));
                return;
            }

            Call<Result<String>>  call = RetrofitClients.authService.register(phone,smsCode,pwd);
            // The call goes to the view before it is enqueued, so the view holds the pending
            // request.
            view.loadSettings(call);
            call.enqueue(new ErrorCallback<Result<String>>(activity) {
                @Override
                public boolean onResultSuccess(int code, Headers headers, Result<String> body) {
                    //注册成功
                    view.showLoading();
                    // Returns false without the base success handling.
                    return false;
                }

                @Override
                public void onUnhandled() {
                    view.hideLoading();
                }
            });
            // Keeps a valid submission from falling through to the phone error below.
            return;
        }
        view.showSettingsError("请输入正确的手机号");

    }

    /**
     * Sends the code request with the phone and the fixed value 2, after the same phone check that
     * register uses.
     */
    @Override
    public void sendSmsCode(String phone) {
        if(!TextUtils.isEmpty(phone) && DateUtils2.isPhoneNumber(phone)){
            Call<Result<String>> call = RetrofitClients.authService.sendSmsCode(phone,2);
            // showSaveSuccess is called as soon as the request is created, before any response
            // arrives.
            view.showSaveSuccess();
            call.enqueue(new ErrorCallback<Result<String>>(activity) {
                @Override
                public boolean onResultSuccess(int code, Headers headers, Result body) {
                    view.showEditPage();
                    return false;
                }

                @Override
                public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                    view.showSaveProgress();
                    if(error==null) return false;
                    ToastHelper.getInstance(getActivity()).showBottomToast(error.getErrorMessage());
                    return false;
                }

                @Override
                public boolean onRequestFailed(Throwable t, Result.Error error) {
                    view.showSaveProgress();
                    return super.onRequestFailed(t, error);
                }

                @Override
                public boolean onCancelled() {
                    view.showSaveProgress();
                    return super.onCancelled();
                }

                @Override
                public void onUnhandled() {
                    view.showSaveDone();
                }
            });
            return;
        }
        view.showSettingsError("请输入正确的手机号");
    }
}
