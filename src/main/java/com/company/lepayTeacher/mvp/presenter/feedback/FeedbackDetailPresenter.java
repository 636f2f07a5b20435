/*
 * Fetches one student's feedback detail for a class through ApiRequestFactory.fetchFeedbackDetail
 * and hands the result's detail object to the view. A new request cancels a live earlier one, so
 * only the latest detail call is tracked. A general error or a failed request makes the view load
 * feedback detail again. Each override runs its own step first and then returns what the base
 * ErrorCallback returns. onUnhandled only calls the base method.
 */
package com.company.lepayTeacher.mvp.presenter.feedback;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.feedback.StudentFeedbackDetailsResp;
import com.company.lepayTeacher.feedback.contract.FeedbackContract;

import okhttp3.Headers;

import retrofit2.Call;

public class FeedbackDetailPresenter extends BasePresenter2<FeedbackContract.FeedbackDetailPresenter> implements FeedbackContract.FeedbackListView {

    /**
     * Holds the most recent detail request so the next call to loadFeedbackDetail can cancel it
     * while it is still running.
     */
    private Call<Result<StudentFeedbackDetailsResp.DetailBean>> detailCall;
    private Activity activity;

    public FeedbackDetailPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * classId and studentId are forwarded unchanged to the request factory.
     */
    public void loadFeedbackDetail(String classId, String studentId) {
        if(detailCall != null && !detailCall.isCanceled()){
            detailCall.cancel();
            detailCall = null;
        }
        detailCall = ApiRequestFactory.fetchFeedbackDetail(classId,studentId);
        detailCall.enqueue(new ErrorCallback<Result<StudentFeedbackDetailsResp.DetailBean>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<StudentFeedbackDetailsResp.DetailBean> responseBody) {
                // The detail object is taken from the result and passed on without changes.
                view.showFeedbackDetail(responseBody.getDetail());
                return super.onResultSuccess(code, headers, responseBody);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                view.loadFeedbackDetail();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.loadFeedbackDetail();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }
        });
    }
}
