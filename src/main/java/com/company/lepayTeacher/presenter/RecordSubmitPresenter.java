/*
 * Submits a record with a leave type and text content for the current card id, keeping the latest
 * request in submitCall and cancelling a still-live earlier one first. A loading message from a
 * string resource is shown before enqueueing. The success, general-error, unhandled and cancelled
 * overrides all hide that message; the first three also report their own outcome to the
 * TeacherSignView.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.TeacherSignContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;

import okhttp3.Headers;
import retrofit2.Call;

public class RecordSubmitPresenter extends BasePresenter2<TeacherSignContract.TeacherSignView> implements TeacherSignContract.TeacherSignPresenter {

    private Call<Result<String>> submitCall = null;

    public void submitRecord(Activity context, int recordId, int leaveType, String content) {
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        view.showLoading(context.getResources().getString(R.string.logining));
        // The record id, leave type and content go to the service as given; the only value added
        // here is the card id, read from the UserStore of the given activity.
        submitCall = RetrofitClients.authService.submitRecord(recordId, leaveType, content, UserStore.getInstance(context).getCurrentCardId());
        submitCall.enqueue(new ErrorCallback<Result<String>>(context) {

            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<String> result) {
                view.showSignSuccess();
                view.hideLoading();
                return super.onResultSuccess(statusCode, headers, result);
            }

            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error responseError) {
                view.showSignFailure();
                view.hideLoading();
                // General errors call showSignFailure and return false without deferring to
                // ErrorCallback, while success returns the superclass result.
                return false;
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.showSignLoading();
                view.hideLoading();
            }

            @Override
            public boolean onCancelled() {
                view.hideLoading();
                return super.onCancelled();
            }
        });
    }
}
