/*
 * Requests a password reset for a user id and reports the outcome on the PhonePwdView from
 * BasePresenter2. Each call cancels a pending resetCall, shows the common loading text and
 * enqueues an ErrorCallback. Success leads to onPwdVerified, while server errors and transport
 * failures both lead to onPwdFailed. hideLoading runs in onUnhandled after the base handling.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.PhonePwdContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;

import okhttp3.Headers;
import retrofit2.Call;

public class PasswordPresenter extends BasePresenter2<PhonePwdContract.PhonePwdView> implements PhonePwdContract.Presenter {
    /**
     * Holds the latest reset request so that a repeat tap can cancel it.
     */
    private Call<Result<Object>> resetCall;
    private Activity activity;

    public PasswordPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void resetPassword(String userId) {
        // Cancelling first means only the newest reset can report back.
        if(resetCall!=null&&!resetCall.isCanceled()){
            resetCall.cancel();
            resetCall = null;
        }
        resetCall = RetrofitClients.authService.requestPasswordReset(userId);
        // Shown before enqueue, so the loading text is up before any callback can hide it.
        view.showLoading(activity.getString(R.string.common_loading));
        resetCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int status, Headers headers, Result<Object> result) {
                // The response body is not read; reaching success is enough.
                view.onPwdVerified();
                return super.onResultSuccess(status, headers, result);
            }

            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error error) {
                // Both failure overrides call the same view method, so the view cannot tell a
                // server error from a transport error.
                view.onPwdFailed();
                return super.handleGeneralError(status, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.onPwdFailed();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // Runs after the base onUnhandled.
                view.hideLoading();

            }
        });
    }
}
