/*
 * Loads one statistics record for the class-evaluation statistics screen and hands its detail to
 * the view. loadStatistics first cancels any still-live earlier statistics request, then shows a
 * loading state over the EmptyLayout given at construction and enqueues the new call. Success
 * passes result.getDetail() to showStatistics, and a general error triggers showLoadError; each
 * overridden callback path hides the loading state.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.classEvaluationStatisticsModel;
import com.company.lepayTeacher.ui.activity.classEvaluation.contract.ClassEvaluationStatisticsContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import okhttp3.Headers;

import retrofit2.Call;

public class ClassEvaluationStatisticsPresenter extends BasePresenter2<ClassEvaluationStatisticsContract.View2> implements ClassEvaluationStatisticsContract.Presenter {

    /**
     * Latest statistics request, kept so that a repeated load can cancel the earlier one before
     * replacing it.
     */
    private Call<Result<classEvaluationStatisticsModel>> statisticsCall;
    private EmptyLayout emptyLayout;

    public ClassEvaluationStatisticsPresenter(EmptyLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    /**
     * Unlike the home presenter, the caller supplies cardId here, and schoolId is an int rather
     * than a String. All three values are passed straight to getStatistics.
     */
    @Override
    public void loadStatistics(Activity activity, String cardId, int schoolId, int typeId) {
        if (statisticsCall != null && !statisticsCall.isCanceled()) {
            statisticsCall.cancel();
            statisticsCall = null;
        }
        view.showLoading("加载中...",emptyLayout);
        statisticsCall = RetrofitClients.authService.getStatistics(cardId, schoolId, typeId);
        statisticsCall.enqueue(new ErrorCallback<Result<classEvaluationStatisticsModel>>(activity) {
            @Override
            public boolean onResultSuccess(int httpCode, Headers headers, Result<classEvaluationStatisticsModel> result) {
                view.showStatistics(result.getDetail());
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
                // Base handling runs before the loading state is hidden.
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
}
