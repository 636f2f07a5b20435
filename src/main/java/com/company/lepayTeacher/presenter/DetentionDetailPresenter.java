/*
 * Loads one detention's details for a school and marks a detention finished, reporting results
 * through the view inherited from BasePresenter2. The two operations keep separate call fields, so
 * finishing never cancels a detail load, while repeating the same operation cancels its earlier
 * uncancelled request first. Loading messages come from string resources, and each onUnhandled
 * hides them after the base handling. Every callback override updates the view and then forwards
 * to the base callback. The inherited view must be non-null before either method runs, because
 * both methods call it straight away.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.DetentionDetail;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.contract.DetentionDetailContract;

import retrofit2.Call;

public class DetentionDetailPresenter extends BasePresenter2<DetentionDetailContract.DetentionDetailView> implements DetentionDetailContract.DetentionDetailPresenter {
    private Activity activity;

    /**
     * Tracks the newest detail request so that a repeat load can cancel it.
     */
    private Call<Result<DetentionDetail>> detailCall;
    /**
     * The result body is typed as Object, and this class never reads it.
     */
    private Call<Result<Object>> finishCall;
    public DetentionDetailPresenter(Activity activity) {
        this.activity = activity;
    }



    public void loadDetentionDetail(String schoolId, int detentionId) {
        if (detailCall != null && !detailCall.isCanceled()) {
            detailCall.cancel();
            detailCall = null;
        }
        detailCall = RetrofitClients.authService.getDetentionDetail(schoolId,detentionId);
        view.showLoading(activity.getString(R.string.common_loading));
        detailCall.enqueue(new ErrorCallback<Result<DetentionDetail>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers raw, Result<DetentionDetail> data) {
                // The detail payload is handed to the view without checks.
                view.showDetentionDetail(data.getDetail());
                return super.onResultSuccess(code, raw, data);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers raw, Result.Error error) {
                // Both failure paths call showDetentionDetailLoading before the base handling.
                view.showDetentionDetailLoading();
                return super.handleGeneralError(code, raw, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showDetentionDetailLoading();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }

    /**
     * On success the view's hideDetentionDetailLoading runs; on a server error or a failed request
     * the view gets showDetentionDetailEmpty instead.
     */
    public void finishDetention(String id,int detentionId) {
        if (finishCall != null && !finishCall.isCanceled()) {
            finishCall.cancel();
            finishCall = null;
        }
        finishCall = RetrofitClients.authService.finishDetention(id,detentionId);
        // Uses the finishing string rather than the common loading text, so the message differs
        // from the one shown by the detail load.
        view.showLoading(activity.getString(R.string.finishing));
        finishCall.enqueue(new ErrorCallback<Result<Object>>(activity) {

            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers raw, Result<Object> data) {
                view.hideDetentionDetailLoading();
                return super.onResultSuccess(code, raw, data);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers raw, Result.Error error) {
                view.showDetentionDetailEmpty();
                return super.handleGeneralError(code, raw, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showDetentionDetailEmpty();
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
