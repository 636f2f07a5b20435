/*
 * Fetches a text string for a school and hands it to LockersSaveView.showQrCode. Each load cancels
 * a pending textCall, shows the common loading text and enqueues an ErrorCallback. A server error
 * or a transport failure calls showQrError. hideLoading runs in onUnhandled after the base
 * handling. The view comes from BasePresenter2, and the Activity supplies the string resources and
 * the callback context.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.LockersSaveContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;

import okhttp3.Headers;
import retrofit2.Call;

public class ServiceTextPresenter extends BasePresenter2<LockersSaveContract.LockersSaveView> implements LockersSaveContract.Presenter {
    /**
     * Holds the latest request so that the next load can cancel it.
     */
    private Call<Result<String>> textCall;
    private Activity activity;

    public ServiceTextPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadServiceText(String schoolId) {
        // Only the newest text request stays active, so an older response cannot replace the newer
        // one.
        if(textCall!=null&&!textCall.isCanceled()){
            textCall.cancel();
            textCall = null;
        }
        textCall = RetrofitClients.authService.fetchServiceText(schoolId);
        // Shown before enqueue, so any later callback can hide it.
        view.showLoading(activity.getString(R.string.common_loading));
        textCall.enqueue(new ErrorCallback<Result<String>>(activity) {
            @Override
            public boolean onResultSuccess(int status, Headers headers, Result<String> result) {
                // The detail string is passed to the view as it is.
                view.showQrCode(result.getDetail());
                return super.onResultSuccess(status, headers, result);
            }

            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error error) {
                // Both failure paths call the same view method.
                view.showQrError();
                return super.handleGeneralError(status, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showQrError();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // Called after super.onUnhandled on every outcome that reaches here.
                view.hideLoading();

            }
        });

    }
}
