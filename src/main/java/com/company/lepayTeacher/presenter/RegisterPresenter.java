/*
 * Validates a registration form and sends it, and separately requests a verification code,
 * reporting both to a UserProfileView. register checks the fields in a fixed order and stops at
 * the first failure, shaking that field's layout. A valid form is sent along with device brand and
 * OS strings, and on success the returned user is saved to UserStore. sendVerifyCode contacts the
 * service only for a phone that passes the same phone check, and maps each callback outcome to a
 * view method.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.RegisterContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.User;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.contract.UserProfileView;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.util.AnimationUtil;
import com.company.lepayTeacher.util.DateUtils2;
import com.company.lepayTeacher.util.TextCounter;

import okhttp3.Headers;
import retrofit2.Call;

public class RegisterPresenter implements RegisterContract {
    private final Activity activity;
    private final UserProfileView view;

    public RegisterPresenter(Activity activity, UserProfileView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void register(String phone, String code, String password, String passwordAgain, LinearLayout inputPhone, LinearLayout inputCode, LinearLayout inputPassword, LinearLayout inputPasswordAgain) {
        TranslateAnimation shakeAnimation = AnimationUtil.createShakeAnimation();
        // The order matters: phone, then code, then password strength, then the repeat. For
        // example, an empty code with a weak password reports only the code, because each branch
        // returns.
        if (TextUtils.isEmpty(phone) || !DateUtils2.isPhoneNumber(phone)) {
            inputPhone.startAnimation(shakeAnimation);
            view.showProfileError("请输入正确的手机号");
            return;
        } else if (TextUtils.isEmpty(code)) {
            inputCode.startAnimation(shakeAnimation);
            view.showNameError(activity.getResources().getString(R.string.common_input_code));
            return;
        } else if (!DateUtils2.isStrongPassword(password)) {
            inputPassword.startAnimation(shakeAnimation);
            view.showPhoneError(activity.getResources().getString(R.string.common_pwd_6_12));
            return;
        } else if (!password.equals(passwordAgain)) {
            inputPasswordAgain.startAnimation(shakeAnimation);
            view.showPhoneError(activity.getResources().getString(R.string.common_pwd_not_equal));
            return;
        }
        // For MANUFACTURER M and MODEL X1 this gives M-X1. The version string is Android, a space,
        // then Build.VERSION.RELEASE.
        String phoneBrand = Build.MANUFACTURER + "-" + Build.MODEL;
        String phoneVersion = "Android " + Build.VERSION.RELEASE;
        // Besides the form fields, the request carries the fixed literal ddd, the app's version
        // name from TextCounter, and the two device strings built above.
        Call<Result<User>> call = RetrofitClients.authService.register(phone, code, password, "ddd", TextCounter.getVersionName(activity), phoneBrand, phoneVersion);
        view.loadProfile(call);
        call.enqueue(new ErrorCallback<Result<User>>(activity) {

            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<User> result) {
                // The store's logout is called before saveUser, so saving the returned detail is
                // the last step on the store.
                UserStore.getInstance(activity).logout();
                UserStore.getInstance(activity).saveUser(result.getDetail());
                view.showLoading();
                return false;
            }

            @Override
            public void onUnhandled() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void sendVerifyCode(String phone) {
        // TextUtils.isEmpty is true for null as well as empty text, so isPhoneNumber is only
        // reached with a non-empty string.
        if (!TextUtils.isEmpty(phone) && DateUtils2.isPhoneNumber(phone)) {
            Call<Result<String>> verifyCall = RetrofitClients.authService.sendVerifyCode(phone, 1);
            // showSaveSuccess is called as soon as the request is created, before any response
            // arrives.
            view.showSaveSuccess();
            verifyCall.enqueue(new ErrorCallback<Result<String>>(activity) {
                @Override
                public boolean onResultSuccess(int statusCode, Headers headers, Result<String> result) {
                    view.showEditPage();
                    return false;
                }

                @Override
                public boolean handleGeneralError(int status, Headers headers, Result.Error responseError) {
                    view.showSaveProgress();
                    // The toast appears only when responseError is non-null; showSaveProgress has
                    // already run in either case.
                    if (responseError != null) {
                        ToastHelper.getInstance(getActivity()).showBottomToast(responseError.getErrorMessage());
                    }
                    return false;
                }


                @Override
                public boolean onRequestFailed(Throwable error, Result.Error errorBody) {
                    view.showSaveProgress();
                    return super.onRequestFailed(error, errorBody);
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
        } else {
            view.showProfileError("请输入正确的手机号");
        }
    }
}
