/*
 * Runs one of three login requests, by plain code, by code login or by token, and reports progress
 * to a NoticeContract view. All three share loginCall, so starting any variant cancels another one
 * that is still live. Each variant shows a logging-in dialog before it builds the call, and each
 * passes the current card id from UserStore. Responses go to LoginCallback, which is public and
 * static, so it can be built from just an activity and a view.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;
import android.util.Log;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.NoticeContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;

import okhttp3.Headers;
import retrofit2.Call;

public class
LoginPresenter4 extends BasePresenter2<NoticeContract.NoticeView> implements NoticeContract.NoticePresenter {

    private Call<Result<String>> loginCall = null;

    @Override
    public void login(Activity activity, String code) {
        if (loginCall != null && !loginCall.isCanceled()) {
            loginCall.cancel();
            loginCall = null;
        }
        // The dialog is raised before the call is created and queued.
        view.showLoading(activity.getResources().getString(R.string.logining));
        loginCall = RetrofitClients.ApiService.login(code, UserStore.getInstance(activity).getCurrentCardId());
        loginCall.enqueue(new LoginCallback(activity, view));
    }

    @Override
    public void loginWithCode(Activity activity, String code) {
        if (loginCall != null && !loginCall.isCanceled()) {
            loginCall.cancel();
            loginCall = null;
        }
        view.showLoading(activity.getResources().getString(R.string.logining));
        loginCall = RetrofitClients.ApiService.loginWithCode(code, UserStore.getInstance(activity).getCurrentCardId());
        loginCall.enqueue(new LoginCallback(activity, view));

    }

    @Override
    public void loginWithToken(Activity activity, String code) {
        if (loginCall != null && !loginCall.isCanceled()) {
            loginCall.cancel();
            loginCall = null;
        }
        view.showLoading(activity.getResources().getString(R.string.logining));
        loginCall = RetrofitClients.ApiService.loginWithToken(code, UserStore.getInstance(activity).getCurrentCardId());
        loginCall.enqueue(new LoginCallback(activity, view));
    }

    public static class LoginCallback extends ErrorCallback<Result<String>> {

        NoticeContract.NoticeView view;

        public LoginCallback(Activity activity, NoticeContract.NoticeView view) {
            super(activity);
            this.view = view;
        }

        /**
         * A general error only hides the dialog before deferring to the base class.
         */
        @Override
        public boolean handleGeneralError(int status, Headers headers, Result.Error error) {
            view.hideLoading();

            return super.handleGeneralError(status, headers, error);
        }

        /**
         * Success shows the notice loading state and then hides the dialog, before the base class
         * handles the result.
         */
        @Override
        public boolean onResultSuccess(int status, Headers headers, Result<String> dataResult) {
            Log.e("", "EditCallBack======onResultOk====");
            view.showNoticeLoading();
            view.hideLoading();
            return super.onResultSuccess(status, headers, dataResult);
        }

        @Override
        public boolean onCancelled() {
            view.hideLoading();
            Log.e("", "EditCallBack======onCallCancel====");
            return super.onCancelled();
        }


        /**
         * Hides both the notice loading state and the dialog after the base class's handling.
         */
        @Override
        public void onUnhandled() {
            super.onUnhandled();
            Log.e("", "EditCallBack======onFinish====");
            view.hideNoticeLoading();
            view.hideLoading();
        }
    }

}
