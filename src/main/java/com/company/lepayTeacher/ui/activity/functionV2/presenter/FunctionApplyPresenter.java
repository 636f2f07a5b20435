/*
 * Drives the apply-detail screen through four network requests, each built from the current card
 * id in UserStore and enqueued with an ErrorCallback bound to the calling Activity.
 * loadApplyDetail fetches one record by id and type and hands it to the view, cancelApply and
 * confirmApply act on a record by id, and submitReview sends text for an id and type. Each request
 * kind has its own Call field, so a new call of one method cancels only that method's earlier
 * pending request and different kinds can run side by side. On success cancelApply calls the
 * view's loadDetail, leaving the refetch to the view.
 */
package com.company.lepayTeacher.ui.activity.functionV2.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.function.FunctionV2ApplyDetailModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.functionV2.contract.ApplyDetailContract;

import okhttp3.Headers;

import retrofit2.Call;

public class FunctionApplyPresenter extends BasePresenter2<ApplyDetailContract.Presenter>
        implements ApplyDetailContract.View2 {


    /**
     * Latest detail request, kept so the next loadApplyDetail call can cancel it if it is still
     * pending.
     */
    private Call<Result<FunctionV2ApplyDetailModel>> detailCall;
    /**
     * Separate handles for cancel, confirm and review, so starting one kind never cancels a
     * pending request of another kind.
     */
    private Call<Result<String>> cancelCall;
    private Call<Result<String>> confirmCall;
    private Call<Result<String>> reviewCall;

    @Override
    public void loadApplyDetail(Activity act, final long id, final int type) {
        // An earlier request that is not already cancelled is cancelled before being replaced, so
        // a pending response is stopped before it can reach the view; an already cancelled one is
        // simply overwritten below.
        if(detailCall != null && !detailCall.isCanceled()) {
            detailCall.cancel();
            detailCall = null;
        }

        // The card id is read from the UserStore of the application context on every call, so a
        // change of current card applies to the next request.
        detailCall = RetrofitClients.apiService.fetchApplyDetail(
                UserStore.getInstance(act.getApplicationContext()).getCurrentCardId(), id, type
        );

        detailCall.enqueue(
                new ErrorCallback<Result<FunctionV2ApplyDetailModel>>(act) {
                    @Override
                    public boolean onResultSuccess(int statusCode, Headers response, Result<FunctionV2ApplyDetailModel> result) {
                        // The detail is passed on without a check, so a null detail reaches
                        // showDetail as null.
                        FunctionV2ApplyDetailModel detail = result.getDetail();
                        view.showDetail(detail);
                        return false;
                    }

                    // These three error hooks only defer to the ErrorCallback defaults.
                    @Override
                    public boolean handleTokenExpired(int statusCode, Headers response, Result.Error errorResponse) {
                        return super.handleTokenExpired(statusCode, response, errorResponse);
                    }

                    @Override
                    public boolean handleGeneralError(int statusCode, Headers response, Result.Error errorResponse) {
                        return super.handleGeneralError(statusCode, response, errorResponse);
                    }

                    @Override
                    public boolean onRequestFailed(Throwable t, Result.Error errorResponse) {
                        return super.onRequestFailed(t, errorResponse);
                    }

                    // Nothing is done here, so the view gets no call when an outcome ends at this
                    // hook.
                    @Override
                    public void onUnhandled() {

                    }

                    // Returns true with no further work when the callback reports cancellation.
                    @Override
                    public boolean onCancelled() {
                        return true;
                    }
                }
        );
    }

    /**
     * Cancels an application by id; success only calls the view's loadDetail and ignores the
     * String payload, and errors fall to the ErrorCallback defaults.
     */
    @Override
    public void cancelApply(Activity act, final long id) {
        if(cancelCall != null && !cancelCall.isCanceled()) {
            cancelCall.cancel();
            cancelCall = null;
        }

        cancelCall = RetrofitClients.apiService.cancelApply(
                UserStore.getInstance(act.getApplicationContext()).getCurrentCardId(), id
        );

        cancelCall.enqueue(
                new ErrorCallback<Result<String>>(act) {
                    @Override
                    public boolean onResultSuccess(int statusCode, Headers response, Result<String> result) {
                        view.loadDetail();
                        return false;
                    }
                }
        );
    }

    /**
     * Confirms an application by id; on success the view's onEndUseSuccess is called and the
     * String payload is ignored, with all error handling left to the ErrorCallback defaults.
     */
    @Override
    public void confirmApply(Activity act, final long id) {
        if(confirmCall != null && !confirmCall.isCanceled()) {
            confirmCall.cancel();
            confirmCall = null;
        }

        confirmCall = RetrofitClients.apiService.confirmApply(
                UserStore.getInstance(act.getApplicationContext()).getCurrentCardId(), id
        );

        confirmCall.enqueue(
                new ErrorCallback<Result<String>>(act) {
                    @Override
                    public boolean onResultSuccess(int statusCode, Headers response, Result<String> result) {
                        view.onEndUseSuccess();
                        return false;
                    }
                }
        );
    }

    /**
     * Sends review text with the record id and type; on success the view's showError is invoked,
     * and failures fall to the ErrorCallback defaults.
     */
    @Override
    public void submitReview(Activity act, long id, int type, String text) {
        // Same cancel-then-replace step as the other methods, scoped to reviewCall only.
        if(reviewCall != null && ! reviewCall.isCanceled()) {
            reviewCall.cancel();
            reviewCall = null;
        }

        reviewCall = RetrofitClients.apiService.submitReview(
                UserStore.getInstance(act.getApplicationContext()).getCurrentCardId(), id, type, text
        );

        reviewCall.enqueue(
                new ErrorCallback<Result<String>>(act) {
                    @Override
                    public boolean onResultSuccess(int statusCode, Headers response, Result<String> result) {
                        view.showError();
                        return false;
                    }
                }
        );
    }
}
