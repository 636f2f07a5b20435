/*
 * Requests one submission, keyed by student, homework and person id, one at a time: a new load
 * cancels the previous call, shows a loading message and enqueues through an ErrorCallback bound
 * to the activity. Success goes to showSubmitDetail, both error routes go to onDetailError, and
 * onUnhandled is the only place the loading message is hidden.
 */
package com.company.lepayTeacher.ui.activity.homework.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.HomeworkSubmitDetailData;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.activity.homework.contract.HomeworkSubmitDetailContract;

import okhttp3.Headers;
import retrofit2.Call;

/**
 * Loads what one student handed in for a homework.
 */
public class HomeworkSubmitDetailPresenter extends BasePresenter2<HomeworkSubmitDetailContract.View2> implements HomeworkSubmitDetailContract.Presenter {

    private Activity activity;
    /**
     * Latest submission request, kept so that a reload can cancel it.
     */
    private Call<Result<HomeworkSubmitDetailData>> detailCall;

    public HomeworkSubmitDetailPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadSubmitDetail(String personId, String homeworkId, String studentId) {
        if (detailCall != null && !detailCall.isCanceled()) {
            detailCall.cancel();
            detailCall = null;
        }
        // The service's argument order is student, homework, person, the reverse of this method's.
        detailCall = RetrofitClients.authService.homeworkSubmitDetail(studentId, homeworkId, personId);
        view.showLoading(activity.getString(R.string.common_loading));
        detailCall.enqueue(new ErrorCallback<Result<HomeworkSubmitDetailData>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<HomeworkSubmitDetailData> result) {
                // The detail is passed on even when null, so showSubmitDetail must accept a
                // missing submission.
                view.showSubmitDetail(result.getDetail());
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                // A server-reported error and a failed request end the same way for the view, each
                // before the base handling runs.
                view.onDetailError();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.onDetailError();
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
