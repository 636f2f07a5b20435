/*
 * Fetches one assessment item by id for the current card holder and hands its detail to the view.
 * One pending request is kept in a field, so a new load cancels an earlier one that is still
 * running. Success pushes the detail to the view. Token-expiry, general-error and request-failure
 * cases only return what the base callback decides.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.dream.AssessmentItem;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.AssessmentItemContract;

import okhttp3.Headers;

import retrofit2.Call;

public class AssessmentItemPresenter extends BasePresenter2<AssessmentItemContract.View2> implements AssessmentItemContract.Presenter {

    /**
     * Holds the in-flight request so that a repeated loadItem can cancel it; replaced on every
     * call.
     */
    private Call<Result<AssessmentItem>> itemCall;

    @Override
    public void loadItem(long id, Activity activity) {
        // Cancels an earlier request that is still live before starting the next one, so only the
        // latest request stays running.
        if (itemCall != null && !itemCall.isCanceled()) {
            itemCall.cancel();
            itemCall = null;
        }
        // The card id is read from the per-activity user store at call time, so the request uses
        // whichever card is current then.
        itemCall = RetrofitClients.ApiService.getAssessmentItem(id, UserStore.getInstance(activity).getCurrentCardId());
        itemCall.enqueue(new ErrorCallback<Result<AssessmentItem>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<AssessmentItem> bean) {
                // Only the detail payload reaches the view; the code and headers are not read.
                // Returns false without consulting the base.
                view.showItem(bean.getDetail());
                return false;
            }

            @Override
            public boolean handleTokenExpired(int code, Headers headers, Result.Error error) {
                return super.handleTokenExpired(code, headers, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                return super.onRequestFailed(t, error);
            }

            // Returns true directly instead of deferring to the base, and nothing is shown to the
            // view on cancellation.
            @Override
            public boolean onCancelled() {
                return true;
            }

            @Override
            public void onUnhandled() {}
        });
    }
}
