/*
 * Loads a list of type-detail scores for a date range and submits edited score types back,
 * reporting both to the class-evaluation type-detail view. Each operation owns its own Call field,
 * cancels its own still-live predecessor, and enqueues through an ErrorCallback that maps outcomes
 * onto view methods. The list load is built from RetrofitClients.authService and uses the
 * EmptyLayout-backed loading state. The submit is built by ApiRequestFactory.submitTypeEvaluation
 * and shows a plain loading message.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.classEvaluationTypeDetailListModel;
import com.company.lepayTeacher.ui.activity.classEvaluation.contract.ClassEvaluationTypeDetailContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class ClassEvaluationTypeDetailPresenter extends BasePresenter2<ClassEvaluationTypeDetailContract.View2> implements ClassEvaluationTypeDetailContract.Presenter {

    private Call<Result<List<classEvaluationTypeDetailListModel>>> typeDetailListCall;

    /**
     * Null until the first submit; the guard in submitTypeDetails treats null as nothing to
     * cancel.
     */
    private Call<Result<Object>> submitCall = null;
    private EmptyLayout emptyLayout;

    public ClassEvaluationTypeDetailPresenter(EmptyLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    /**
     * startDate and endDate are passed through as strings, with no parsing or checking here.
     */
    @Override
    public void loadTypeDetailList(Activity activity, String cardId, int schoolId, String startDate, String endDate) {
        if (typeDetailListCall != null && !typeDetailListCall.isCanceled()) {
            typeDetailListCall.cancel();
            typeDetailListCall = null;
        }
        view.showLoading("加载中...",emptyLayout);
        typeDetailListCall = RetrofitClients.authService.getTypeDetailList(cardId, schoolId, startDate, endDate);
        typeDetailListCall.enqueue(new ErrorCallback<Result<List<classEvaluationTypeDetailListModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int httpCode, Headers headers, Result<List<classEvaluationTypeDetailListModel>> result) {
                view.showTypeDetailList(result.getDetail());
                view.hideLoading();
                return super.onResultSuccess(httpCode, headers, result);
            }

            @Override
            public boolean handleGeneralError(int httpCode, Headers headers, Result.Error error) {
                view.showLoadError();
                view.hideLoading();
                return super.handleGeneralError(httpCode, headers, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }

            @Override
            public boolean onCancelled() {
                view.hideLoading();
                return super.onCancelled();
            }
        });
    }

    @Override
    public void submitTypeDetails(Activity activity, String cardId,
                                  List<classEvaluationTypeDetailListModel.ScoreTypesBean> scoreTypes, int schoolId) {
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        // This showLoading overload gets no EmptyLayout, unlike the list load above.
        view.showLoading("提交中......");
        // The request is assembled by ApiRequestFactory from the activity, card id, full
        // scoreTypes list and school id, rather than by calling authService directly.
        submitCall = ApiRequestFactory.submitTypeEvaluation(activity, cardId, scoreTypes , schoolId);
        submitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int httpCode, Headers headers, Result<Object> result) {
                view.showEmptyState();
                return super.onResultSuccess(httpCode, headers, result);
            }

            // A token-expiry response is reported to the view as the same detail error as a
            // general failure, before the base token handling runs.
            @Override
            public boolean handleTokenExpired(int httpCode, Headers headers, Result.Error error) {
                view.showDetailError();
                return super.handleTokenExpired(httpCode, headers, error);
            }

            @Override
            public boolean handleGeneralError(int httpCode, Headers headers, Result.Error error) {
                view.showDetailError();
                return super.handleGeneralError(httpCode, headers, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }

            // A transport failure both reports the error and hides the loading state, then defers
            // to the base handling with the throwable.
            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showDetailError();
                view.hideLoading();
                return super.onRequestFailed(t, error);
            }

            // Cancellation is reported to the view as a detail error, the same as a failure, and
            // the loading state is hidden.
            @Override
            public boolean onCancelled() {
                view.showDetailError();
                view.hideLoading();
                return super.onCancelled();
            }
        });
    }
}
