/*
 * Requests a phone verification code, and submits a record made of a class id and a phone number,
 * reporting to the phone-code view inherited from BasePresenter2. The send button is disabled
 * while a code request runs, turned back on after a failure, and a countdown starts after a
 * success. A new code request cancels an earlier uncancelled one first, but record submissions
 * cancel nothing, so objectCall holds only the newest submission. Every callback override updates
 * the view and then forwards to the base callback.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.contract.PhoneCodeVerificationContract;

import retrofit2.Call;

public class ReportPresenter extends BasePresenter2<PhoneCodeVerificationContract.PhoneCodeView> implements PhoneCodeVerificationContract.ReportContract {
    private Activity activity;

    /**
     * Kept so that a new code request can cancel the previous one.
     */
    private Call<Result<String>> stringCall;
    private Call<Result<Object>> objectCall;

    public ReportPresenter(Activity activity) {
        this.activity = activity;
    }

    public void requestStringResult(String url,int flowStatus) {
        if (stringCall != null && !stringCall.isCanceled()) {
            stringCall.cancel();
            stringCall = null;
        }
        stringCall = RetrofitClients.authService.sendVerificationCode(url,flowStatus);
        view.showLoading(activity.getString(R.string.common_loading));
        // Disabling the button before enqueueing blocks a second tap while this request is
        // running. Only the failure paths turn the button back on; success starts the countdown
        // and leaves the button disabled here.
        view.disableSendButton();
        stringCall.enqueue(new ErrorCallback<Result<String>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers raw, Result<String> data) {
                view.startCountdown();
                return super.onResultSuccess(code, raw, data);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers raw, Result.Error error) {
                // Both a server error and a failed request turn the send button back on, so the
                // user can ask for a code again.
                view.enableSendButton();
                return super.handleGeneralError(code, raw, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.enableSendButton();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
                // The view hears once the code request has finished, whatever its outcome.
                view.onCodeSended();
            }
        });
    }

    /**
     * No earlier submission is cancelled, so calling this again while a submission is pending
     * leaves both requests running.
     */
    public void submitRecord(String classId, String phone) {
        objectCall = RetrofitClients.authService.submitRecord(classId,phone);
        view.showLoading(activity.getString(R.string.common_loading));
        objectCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers raw, Result<Object> data) {
                view.onChangeSuccess();
                return super.onResultSuccess(code, raw, data);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers raw, Result.Error error) {
                // Either failure path calls onCodeFailed on the view, while success calls
                // onChangeSuccess.
                view.onCodeFailed();
                return super.handleGeneralError(code, raw, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.onCodeFailed();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }
}
