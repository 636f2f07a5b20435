/*
 * Sends a login request for the current UserStore card and a caller-chosen login type, and turns
 * its outcomes into LoginView calls through the static LoginCallback. login cancels a still-active
 * earlier request before showing the progress text and enqueuing a new one, so loginCall refers to
 * the latest attempt.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;
import android.util.Log;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.LoginContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;

import okhttp3.Headers;
import retrofit2.Call;

public class LoginPresenter2 extends BasePresenter2<LoginContract.LoginView> implements LoginContract.LoginPresenterContract {
    private Call<Result<String>> loginCall = null;

    public void login(Activity activity, int loginType) {
        if ( loginCall != null  && !loginCall.isCanceled() ) {
            loginCall.cancel();
            loginCall = null;
        }

        view.showLoading(activity.getResources().getString(R.string.logining));
        loginCall = RetrofitClients.authService.login(loginType, UserStore.getInstance(activity).getCurrentCardId());

        loginCall.enqueue(new LoginCallback(activity, view, loginType));
    }

    /**
     * Static and public, so it carries its own view and loginType instead of reaching into an
     * enclosing presenter; loginType is handed back unchanged through onLoginSuccess.
     */
    public static class LoginCallback extends ErrorCallback<Result<String>> {
        LoginContract.LoginView view;
        private int loginType;

        public LoginCallback(Activity context, LoginContract.LoginView view, int loginType) {
            super(context);
            this.view = view;
            this.loginType = loginType;
        }

        @Override
        public boolean onResultSuccess(int startCode, Headers rawResponse, Result<String> validResult) {
            view.onLoginSuccess(loginType);
            view.hideLoading();
            return super.onResultSuccess(startCode, rawResponse, validResult);
        }

        @Override
        public boolean handleGeneralError(int startCode, Headers rawResponse, Result.Error error) {

            view.hideLoading();
            return false;
        }

        @Override
        public void onUnhandled() {
            // After the superclass handling, the view hears onLoginFinished and then hideLoading.
            super.onUnhandled();
            Log.e("", "EditCallBack======onFinish====");

            view.onLoginFinished();
            view.hideLoading();
        }

        @Override
        public boolean onCancelled() {
            view.hideLoading();

            Log.e("", "EditCallBack======onCallCancel====");
            return super.onCancelled();
        }
    }

}
