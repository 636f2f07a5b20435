/*
 * Loads one out-training record and removes one, both keyed by a card id and a record id, and
 * reports each outcome to an OutTrainingDetailView. The two requests keep separate call fields, so
 * starting a removal does not cancel a detail load and the other way round; a repeated request of
 * the same kind cancels the still-active earlier one. Both show the common loading text before
 * enqueuing and hide it from onUnhandled, while success and the two failure paths map to distinct
 * view methods. The Activity given to the constructor supplies strings and is the context for each
 * ErrorCallback.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.OutTrainingDetailContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.OutTrainingDetail;
import com.company.lepayTeacher.model.entity.Result;

import okhttp3.Headers;
import retrofit2.Call;

public class OutTrainingDetailPresenter extends BasePresenter2<OutTrainingDetailContract.OutTrainingDetailView> implements OutTrainingDetailContract.OutTrainingDetailPresenterContract {
    private Call<Result<OutTrainingDetail>> detailCall;
    private Call<Result<Object>> submitCall;
    private Activity activity;

    public OutTrainingDetailPresenter(Activity activity) {
        this.activity = activity;
    }

    public void loadOutTrainingDetail(String ICCardID, int id) {
        // A still-active earlier detail load is cancelled, and the new call is built before the
        // loading text appears.
        if (detailCall != null && !detailCall.isCanceled()) {
            detailCall.cancel();
            detailCall = null;
        }

        detailCall = RetrofitClients.authService.getOutTrainingDetail(ICCardID, id);

        view.showLoading(activity.getString(R.string.common_loading));

        detailCall.enqueue(new ErrorCallback<Result<OutTrainingDetail>>(activity) {
            @Override
            public boolean onResultSuccess(int startCode, Headers rawResponse, Result<OutTrainingDetail> validResult) {

                view.onDetailLoaded(validResult.getDetail());

                return super.onResultSuccess(startCode, rawResponse, validResult);
            }

            // General server errors and transport failures both map to onDetailLoadFailed, each
            // still deferring to the superclass afterwards.
            @Override
            public boolean handleGeneralError(int startCode, Headers rawResponse, Result.Error error) {

                view.onDetailLoadFailed();

                return super.handleGeneralError(startCode, rawResponse, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error errorInfo) {

                view.onDetailLoadFailed();

                return super.onRequestFailed(t, errorInfo);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();

                view.hideLoading();
            }
        });
    }

    /**
     * The removal goes through authService.submitOutTraining with the same card id and record id,
     * and its result is reported as onDeleteSuccess or onDeleteFailed.
     */
    public void deleteOutTraining(String ICCardID, int id) {
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }

        submitCall = RetrofitClients.authService.submitOutTraining(ICCardID, id);

        view.showLoading(activity.getString(R.string.common_loading));

        submitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int startCode, Headers rawResponse, Result<Object> validResult) {

                view.onDeleteSuccess();

                return super.onResultSuccess(startCode, rawResponse, validResult);
            }

            @Override
            public boolean handleGeneralError(int startCode, Headers rawResponse, Result.Error error) {

                view.onDeleteFailed();

                return super.handleGeneralError(startCode, rawResponse, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error errorInfo) {

                view.onDeleteFailed();

                return super.onRequestFailed(t, errorInfo);
            }

            // As in the detail load, loading is hidden only after the superclass handling.
            @Override
            public void onUnhandled() {
                super.onUnhandled();

                view.hideLoading();
            }
        });
    }
}
