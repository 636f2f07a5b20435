/*
 * Loads score details, either for a score group or for one user, and submits a list of edited
 * scores. Loading hands its response to a callback supplied by the caller, while submission
 * reports to the view through showSubmitResult for each outcome it overrides. Both keep their
 * latest call in a public field and cancel a pending call of the same kind before replacing it.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.GradeScoreDetailEntity;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.mvp.contract.GradeScoreContract;

import java.util.List;

import retrofit2.Call;

public class GradeScorePresenter extends BasePresenter2<GradeScoreContract.GradeScoreView> implements GradeScoreContract.GradeScorePresenterContract {

    /**
     * 成绩上传
     */
    public Call<Result<List<GradeScoreDetailEntity>>> scoreCall = null;
    /**
     * Holds only the newest submit call; submitScores cancels any pending one before sending
     * again.
     */
    public Call<Result<String>> submitCall = null;

    @Override
    public void loadScoreDetail(ErrorCallback onRequestCallback,Activity activity,  int Gshid, String key,int type,int userid) {
        // Only a call that is not yet cancelled is cancelled and cleared here.
        if (scoreCall != null && !scoreCall.isCanceled()) {
            scoreCall.cancel();
            scoreCall = null;
        }

        // The new request is sent only when the field is null at this point, which holds unless
        // the previous call had already been cancelled, in which case that call stays in place and
        // nothing is sent.
        if (scoreCall == null) {
            // Type 0 loads by Gshid; any other type loads the scores of userid. Both use key and
            // the current card id.
            if (type == 0) {
                scoreCall = RetrofitClients.authService.getScoreDetail(Gshid, key, UserStore.getInstance(activity).getCurrentCardId());
            } else {

                scoreCall = RetrofitClients.authService.getUserScoreDetail(userid,key,UserStore.getInstance(activity).getCurrentCardId());
            }
            // The caller's callback receives every outcome; this method makes no view calls.
            scoreCall.enqueue(onRequestCallback);
        }
    }

    @Override
    public void submitScores(final Activity activity,int gcid,String gcourseno,final List<GradeScoreDetailEntity.ScoreBean> scoreBeans,int type,int  ftpustId) {

        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }

        // The dialog opens before the request is built, so the user sees it even while the request
        // is being prepared.
        view.showLoading("提交中......");
        // ApiRequestFactory builds the request from the course ids, the score list, type and
        // ftpustId, with activity passed along.
        submitCall = ApiRequestFactory.submitGradeScores(activity,gcid, gcourseno, scoreBeans,type,ftpustId);

        // result: 1 on success, -1 on any failure
        submitCall.enqueue(new ErrorCallback<Result<String>>(activity) {

            @Override
            public boolean handleTokenExpired(int code, okhttp3.Headers headers, Result.Error error) {
                view.showSubmitResult(-1);
                return super.handleTokenExpired(code,headers,error);
            }

            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers headers, Result<String> body) {
                view.showSubmitResult(1);
                return super.onResultSuccess(code,headers,body);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers headers, Result.Error error) {
                view.showSubmitResult(-1);
                return super.handleGeneralError(code,headers, error);
            }

            // Hides the dialog here for outcomes that reach this hook; the failure and cancel
            // paths below also hide it directly.
            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
            @Override
            public boolean onRequestFailed(Throwable t,Result.Error eror) {
                // A failed request both reports failure and hides the dialog before the base class
                // handles the error.
                view.showSubmitResult(-1);
                view.hideLoading();
                return super.onRequestFailed(t,eror);
            }

            @Override
            public boolean onCancelled() {
                view.showSubmitResult(-1);
                view.hideLoading();
                return super.onCancelled();
            }
        });
    }
}
