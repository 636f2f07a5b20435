/*
 * Loads a questionnaire's questions and submits the answers, reporting each outcome to the
 * attached detail view. Each action keeps its own in-flight call, and starting an action again
 * cancels the earlier call of that kind so its callbacks do not compete with the new one. Both
 * show a loading indicator before sending the request.
 */
package com.company.lepayTeacher.ui.activity.questionnaire.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.questionnaireDetailModle;
import com.company.lepayTeacher.ui.activity.questionnaire.contract.QuestionnaireDetailContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class QuestionnaireDetailPresenter extends BasePresenter2<QuestionnaireDetailContract.DetailView> implements QuestionnaireDetailContract.DetailPresenter {

    private Call<Result<List<questionnaireDetailModle>>> detailCall;

    public void loadDetail(String questionnaireId, String token, Activity act) {
        // An earlier load is cancelled before the field is replaced, so at most one detail request
        // is tracked at a time.
        if (detailCall != null && !detailCall.isCanceled()) {
            detailCall.cancel();
            detailCall = null;
        }
        view.showLoading("加载中...");

        detailCall = RetrofitClients.apiService.getQuestionnaireDetail(questionnaireId, token);
        detailCall.enqueue(new ErrorCallback<Result<List<questionnaireDetailModle>>>(act) {
            @Override
            public boolean onResultSuccess(int resultCode, Headers response, Result<List<questionnaireDetailModle>> data) {
                view.showDetail(data.getDetail());
                view.hideLoading();
                return super.onResultSuccess(resultCode, response, data);
            }

            @Override
            public boolean handleGeneralError(int resultCode, Headers response, Result.Error error) {
                // A server-side error shows the load-error state and hides the indicator, then
                // defers to the superclass handling.
                view.showLoadError();
                view.hideLoading();
                return super.handleGeneralError(resultCode, response, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }

            @Override
            public boolean onCancelled() {
                // A cancelled load only hides the indicator; the view gets no data and no error.
                view.hideLoading();
                return super.onCancelled();
            }
        });
    }

    /**
     * This call is tracked apart from detailCall, so a submit never cancels a pending load, nor
     * the reverse.
     */
    private Call<Result<Object>> submitCall;

    public void submitAnswers(String token, String questionnaireId, String questionnaireName, List<questionnaireDetailModle> data, Activity act) {
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        view.showLoading("加载中...");


        // The request is built from the token, the questionnaire id and name, and the question
        // list passed in.
        submitCall = ApiRequestFactory.submitQuestionnaire(token, questionnaireId, questionnaireName, data);
        submitCall.enqueue(new ErrorCallback<Result<Object>>(act) {

            @Override
            public boolean onResultSuccess(int resultCode, Headers response, Result data) {
                view.onSubmitSuccess();
                return false;
            }

            @Override
            public boolean handleGeneralError(int resultCode, Headers response, Result.Error error) {
                view.onSubmitError();
                return super.handleGeneralError(resultCode, response, error);
            }

            @Override
            public boolean onCancelled() {
                // 请求取消时进行错误处理并隐藏进度条
                view.onSubmitError();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                view.hideLoading();
                super.onUnhandled();
            }
        });
    }
}
