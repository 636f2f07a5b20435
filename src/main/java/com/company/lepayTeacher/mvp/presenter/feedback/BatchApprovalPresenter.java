/*
 * Submits a batch approval through ApiRequestFactory.submitRecordContent, passing content, rows,
 * status and refuseReason, and reports the outcome to the view. Only one approval request is
 * tracked: a new submit cancels a live earlier one. When a result arrives, the view gets the
 * server's success flag. On a general error or a failed request, the view is told to load feedback
 * detail again. Each override does its own step and then returns the base ErrorCallback result, so
 * the base handling still runs.
 */
package com.company.lepayTeacher.mvp.presenter.feedback;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.BatchApprovalResponse;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.feedback.contract.FeedbackContract;

import okhttp3.Headers;

import retrofit2.Call;

public class BatchApprovalPresenter extends BasePresenter2<FeedbackContract.FeedbackRefreshPresenter> implements FeedbackContract.FeedbackBaseView {
    private Call<Result<BatchApprovalResponse>> approvalCall;
    /**
     * This Activity is kept for the presenter's whole lifetime and given to each ErrorCallback it
     * creates.
     */
    private Activity activity;

    public BatchApprovalPresenter(Activity activity) {
        this.activity = activity;
    }

    public void batchApprove(String content,String rows, String status,String refuseReason){
        if(approvalCall != null && !approvalCall.isCanceled()){
            approvalCall.cancel();
            approvalCall = null;
        }
        // A live earlier approval is cancelled above, so only this newest call stays referenced.
        approvalCall = ApiRequestFactory.submitRecordContent(content,rows,status,refuseReason);
        approvalCall.enqueue(new ErrorCallback<Result<BatchApprovalResponse>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<BatchApprovalResponse> responseBody) {
                // The value passed is the result's own isSuccess flag, so a result that arrives
                // but reports failure passes false.
                view.setFeedbackRefreshing(responseBody.isSuccess());
                return super.onResultSuccess(code, headers, responseBody);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                // Both the error path here and the failure path below fall back to reloading
                // feedback detail.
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
