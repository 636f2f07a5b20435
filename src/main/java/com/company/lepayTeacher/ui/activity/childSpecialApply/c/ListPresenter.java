/*
 * Fetches one page of SpecialMatterItemModle records, choosing the apply or approval endpoint by
 * type. Every outcome is forwarded to a caller-supplied ErrorCallback, so the caller's handling
 * decides what happens. Each presenter keeps at most one request in flight.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply.c;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.specialApply.SpecialMatterItemModle;
import com.company.lepayTeacher.ui.activity.childSpecialApply.a.ListContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class ListPresenter extends BasePresenter2<ListContract.ListView2> implements ListContract.ListPresenterApi {
    /**
     * Holds the latest request so the next load can cancel it.
     */
    private Call<Result<List<SpecialMatterItemModle>>> call;

    public void loadList(final Activity context, int type, int pageNum, final ErrorCallback callback, String cardId) {
        // Cancelling the pending call makes an older request end through the cancel path instead
        // of arriving as data after a newer one, e.g. a refresh issued during a load-more.
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        // Type 0 uses the apply list endpoint and any other value the approval list; both ask for
        // 20 items per page.
        if (type == 0) {
            call = RetrofitClients.authService.fetchSpecialApplyList(cardId, pageNum, 20);
        } else {
            call = RetrofitClients.authService.fetchSpecialApprovalList(cardId, pageNum, 20);
        }
        // Each override returns the caller's boolean unchanged.
        call.enqueue(new ErrorCallback<Result<List<SpecialMatterItemModle>>>(context) {
            @Override
            public boolean onResultSuccess(int code, Headers header, Result<List<SpecialMatterItemModle>> data) {
                return callback.onResultSuccess(code, header, data);
            }

            @Override
            public boolean handleTokenExpired(int code, Headers header, Result.Error error) {
                return callback.handleTokenExpired(code, header, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers header, Result.Error error) {
                return callback.handleGeneralError(code, header, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                return callback.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                return callback.onCancelled();
            }

            @Override
            public void onUnhandled() {
                // Loading is hidden before delegating; this is the only branch where this
                // presenter touches the view itself.
                view.hideLoading();
                callback.onUnhandled();
            }
        });

    }

}
