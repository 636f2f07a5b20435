/*
 * Submits a score change for the signed-in user and reports the outcome to the view: the response
 * detail on success, or an error signal otherwise. A repeated submit cancels the pending one
 * first, and the loading state shown before the request is hidden on success, general error,
 * cancellation and finish.
 */
package com.company.lepayTeacher.ui.activity.teacherScore.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.teacherScore.contract.ScoreContract;

import okhttp3.Headers;

import retrofit2.Call;

public class ScorePresenter extends BasePresenter2<ScoreContract.View2> implements ScoreContract.Presenter {

    private Call<Result<Object>> submitCall;

    /**
     * type, ponitId and point go to the service unchanged with the user's token; no checks are
     * made on them here.
     */
    public void submitScore(Activity activity,int type,int ponitId,int point){
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        // This showLoading takes only the message, with no container layout, unlike the commodity
        // and detail presenters.
        view.showLoading("加载中");
        submitCall = RetrofitClients.authService.submitScore(UserStore.getInstance(activity).getToken(),type,ponitId,point);
        submitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onSuccess(int code, Headers header, Result<Object> result) {
                // Only the detail of the response reaches the view, not the code or description.
                view.showResult(result.getDetail());
                view.hideLoading();
                return super.onSuccess(code, header, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers header, Result.Error e) {
                view.showError();
                view.hideLoading();
                return super.handleGeneralError(code, header, e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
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
