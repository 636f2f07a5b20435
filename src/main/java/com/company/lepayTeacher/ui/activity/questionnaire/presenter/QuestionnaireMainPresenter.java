/*
 * Fetches one page of the questionnaire list and relays every outcome to a callback supplied by
 * the caller instead of to the attached view. On success the result is rebuilt into a fresh Result
 * with the same code, description, success flag and detail before it is handed over. A newer load
 * cancels any pending one.
 */
package com.company.lepayTeacher.ui.activity.questionnaire.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.questionnaireMainModle;
import com.company.lepayTeacher.ui.activity.questionnaire.contract.MainPresenter;
import com.company.lepayTeacher.ui.activity.questionnaire.contract.MainView;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class QuestionnaireMainPresenter extends BasePresenter2<MainView> implements MainPresenter {

    private Call<Result<List<questionnaireMainModle>>> listCall;

    /**
     * Page and size go straight into the list request; callback must be non-null, because every
     * override below calls it.
     */
    public void loadMainList(int page, int size, String token, final ErrorCallback callback, Activity act) {
        if (listCall != null && !listCall.isCanceled()) {
            listCall.cancel();
            listCall = null;
        }

        listCall = RetrofitClients.apiService.getQuestionnaireList(page, size, token);
        listCall.enqueue(new ErrorCallback<Result<List<questionnaireMainModle>>>(act) {
            @Override
            public boolean onResultSuccess(int resultCode, Headers response, Result<List<questionnaireMainModle>> data) {
                // Only the code, description, success flag and detail are carried over to the
                // caller's Result.
                Result<List<questionnaireMainModle>> d = new Result<>();
                d.setCode(data.getCode());
                d.setDescription(data.getDescription());
                d.setSuccess(data.isSuccess());
                d.setDetail(data.getDetail());
                callback.onResultSuccess(resultCode, response, d);
                return super.onResultSuccess(resultCode, response, data);
            }

            @Override
            public void onUnhandled() {
                // Here the superclass runs before the caller is told; in the other overrides the
                // caller is told first.
                super.onUnhandled();
                callback.onUnhandled();
            }

            @Override
            public boolean handleTokenExpired(int resultCode, Headers response, Result.Error error) {
                callback.handleTokenExpired(resultCode, response, error);
                return super.handleTokenExpired(resultCode, response, error);
            }

            @Override
            public boolean handleGeneralError(int resultCode, Headers response, Result.Error error) {
                callback.handleGeneralError(resultCode, response, error);
                return super.handleGeneralError(resultCode, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                callback.onRequestFailed(t, error);
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                // Cancellation is also passed on to the caller; this presenter shows no loading
                // state of its own.
                callback.onCancelled();
                return super.onCancelled();
            }
        });
    }
}
