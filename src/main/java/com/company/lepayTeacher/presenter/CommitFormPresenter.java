/*
 * Submits a training-record form built by ApiRequestFactory and drives the view's loading and
 * save-result states. Only one submission is kept in commitCall, and starting a new one cancels a
 * live earlier call first. A success calls onSaveSuccess, and a general error or a failed request
 * calls onSaveFailed. onUnhandled hides the loading indicator after the superclass has run.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.mvp.contract.CommitContract;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

public class CommitFormPresenter extends BasePresenter2<CommitContract.CommitFormView> implements
        CommitContract.CommitFormContract {

    private Activity activity;

    /**
     * Holds the latest submission so the next commitForm call can cancel it; it is replaced on
     * every call.
     */
    private Call<Result<Object>> commitCall;

    public CommitFormPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void commitForm(String cardUid, long schoolId, int typeId, String title,
                           double trainingTime, String content, String trainingTeacher,
                           String location, int rank, List<String> urls, int organizeId,
                           String open) {
        // A call that is already cancelled is not touched here; it is simply overwritten below.
        if(commitCall != null && !commitCall.isCanceled()) {
            commitCall.cancel();
            commitCall = null;
        }

        commitCall = ApiRequestFactory.submitTraining(cardUid, schoolId, typeId, title, trainingTime,
                content, trainingTeacher, location, rank, urls, organizeId, open);
        // The loading text comes from resources and is shown after the call is built but before it
        // is enqueued.
        view.showLoading(activity.getString(R.string.committing));
        commitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers rawResponse,
                                           Result<Object> t) {
                view.onSaveSuccess();
                return super.onResultSuccess(code, rawResponse, t);
            }

            @Override
            public boolean handleGeneralError(int code, Headers rawResponse,
                                              Result.Error error) {
                view.onSaveFailed();
                return super.handleGeneralError(code, rawResponse, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.onSaveFailed();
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
