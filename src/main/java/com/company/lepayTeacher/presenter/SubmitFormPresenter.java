/*
 * Publishes a notice built by ApiRequestFactory and fetches a notice's detail for a caller. Each
 * kind of request has its own Call field and cancels only a live earlier request of its own kind.
 * Publishing drives the view through a loading dialog, then onReleaseSuccess or onReleaseFail,
 * then hideLoading in onUnhandled. Fetching the detail leaves the view alone and hands every
 * outcome to the callback passed in.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.contract.NoticeReleaseContract;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

public class SubmitFormPresenter extends BasePresenter2<NoticeReleaseContract.SubmitFormView> implements
        NoticeReleaseContract.SubmitFormContract {

    private Activity activity;

    private Call<Result<Object>> submitCall;
    /**
     * Public, so the pending detail request can be reached from outside the presenter.
     */
    public Call<Result<Object>> queryCall = null;

    public SubmitFormPresenter(Activity activity) {
        this.activity = activity;
    }

    public void submitForm(String title, String content, String pubTime, List<String> attches, List<Integer> receiverIds, int type,
                           int schoolId, int grade, List<Integer> classesIds, List<String> students, String price) {
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }

        // All eleven form values go to ApiRequestFactory unchanged, and price travels as a String.
        submitCall = ApiRequestFactory.releaseNotice(title, content, pubTime, attches, receiverIds, type, schoolId,
                grade, classesIds, students, price);
        view.showLoading(activity.getString(R.string.common_loading));
        submitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {

            @Override
            public boolean onResultSuccess(int code, Headers rawResponse, Result<Object> result) {
                view.onReleaseSuccess();
                return super.onResultSuccess(code, rawResponse, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers rawResponse, Result.Error error) {
                // A server error and a transport failure both report onReleaseFail.
                view.onReleaseFail();
                return super.handleGeneralError(code, rawResponse, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.onReleaseFail();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }

    @Override
    public void requestDetail(String noticeId, String schoolId, ErrorCallback<Result<Object>> callback) {
        // Cancelling a live earlier detail request leaves only the latest one running.
        if (this.queryCall != null && !this.queryCall.isCanceled()) {
            this.queryCall.cancel();
            this.queryCall = null;
        }
        this.queryCall = RetrofitClients.authService.getNoticeDetail(noticeId, schoolId);
        // The caller's callback is enqueued directly, so it alone handles success, errors and the
        // end of the request.
        this.queryCall.enqueue(callback);
    }
}
