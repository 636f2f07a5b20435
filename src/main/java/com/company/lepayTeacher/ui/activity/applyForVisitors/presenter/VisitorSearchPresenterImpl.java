/*
 * Runs a visitor search for the user's current card and relays every outcome to a caller-supplied
 * ErrorCallback, the same way the list presenter does, but it also shows the view's loading
 * indicator while the request is pending. The keyword and a caller-supplied sign are sent through
 * getVisitorList with a fixed page size of 20. A new search cancels the still-running previous
 * one, so only the latest search stays active.
 */
package com.company.lepayTeacher.ui.activity.applyForVisitors.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.applyForVisitorsListDataModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.applyForVisitors.contract.VisitorSearchContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class VisitorSearchPresenterImpl extends BasePresenter2<VisitorSearchContract.VisitorSearchView>
        implements VisitorSearchContract.VisitorSearchPresenter {
    private Call<Result<List<applyForVisitorsListDataModel>>> searchCall;

    public void loadSearchList(String keyword, final ErrorCallback callback, Activity context, String sign) {
        // Cancel a pending search so that results for an older keyword stop competing with the new
        // one.
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
            searchCall = null;
        }
        // The indicator is shown on every call and hidden only in onFinish, so it stays up until
        // the base callback reports that the request has finished.
        view.showLoading("加载中...");
        String cardId = UserStore.getInstance(context).getCurrentCardId();
        String pageSize = "20";

        searchCall = RetrofitClients.authService.getVisitorList(cardId, keyword, pageSize, sign);
        searchCall.enqueue(new ErrorCallback<Result<List<applyForVisitorsListDataModel>>>(context) {
            @Override
            public boolean handleTokenExpired(int code, Headers headers, Result.Error error) {
                callback.handleTokenExpired(code, headers, error);
                return super.handleTokenExpired(code, headers, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                callback.handleGeneralError(code, headers, error);
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                callback.onRequestFailed(t, error);
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                callback.onCancelled();
                return super.onCancelled();
            }

            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<List<applyForVisitorsListDataModel>> result) {
                // 复制结果后交给外部回调
                Result result2 = new Result<>();
                result2.setCode(result.getCode());
                result2.setDescription(result.getDescription());
                result2.setSuccess(result.isSuccess());
                result2.setDetail(result.getDetail());
                // The caller receives a raw Result with the same code, description, success flag
                // and detail, while the original typed result goes to the base handler.
                callback.onResultSuccess(code, headers, result2);
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public void onFinish() {
                // Base finish runs first, then the caller's onFinish, and only after that is the
                // indicator hidden.
                super.onFinish();
                callback.onFinish();
                view.hideLoading();
            }
        });
    }
}
