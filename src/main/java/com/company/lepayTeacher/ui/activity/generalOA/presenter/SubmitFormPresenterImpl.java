/*
 * Submits a record review form, with its description and attached files, and reports the outcome
 * to the form view. A still-pending earlier submit is cancelled first, then the loading indicator
 * is shown and ApiRequestFactory builds the request from the given fields. Success and general
 * errors go to the matching view callback, and cancellation also counts as an error.
 */
package com.company.lepayTeacher.ui.activity.generalOA.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.activity.generalOA.contract.SubmitFormContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class SubmitFormPresenterImpl extends BasePresenter2<SubmitFormContract.SubmitFormView> implements SubmitFormContract.SubmitFormPresenter {
    /**
     * Only pending submit; a new submitForm cancels it if it has not already been cancelled.
     */
    private Call<Result<Object>> submitCall;

    /**
     * fileName is a single string while filePath is a list, and how they are paired is decided by
     * ApiRequestFactory.submitRecordReview. Nothing here checks for null or empty values.
     */
    public void submitForm(Activity activity, String userId, String reviewName, String reviewDes, String fileName, List<String> filePath) {
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        view.showLoading("加载中...");
        submitCall= ApiRequestFactory.submitRecordReview(userId,reviewName,reviewDes,fileName,filePath);
        submitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int errorCode, Headers response, Result result) {
                // Returns false directly, without consulting the superclass.
                view.showSubmitSuccess();
                return false;
            }

            @Override
            public boolean handleGeneralError(int errorCode, Headers response, Result.Error error) {
                view.showSubmitError();
                return super.handleGeneralError(errorCode, response, error);
            }

            @Override
            public boolean onCancelled() {
                // A cancelled submit is reported as an error and hides the indicator, whereas
                // GeneralOADetailPresenterImpl's submit returns true on cancellation without
                // touching the view.
                view.showSubmitError();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                // The indicator is hidden before superclass handling runs.
                view.hideLoading();
                super.onUnhandled();
            }
        });
    }
}
