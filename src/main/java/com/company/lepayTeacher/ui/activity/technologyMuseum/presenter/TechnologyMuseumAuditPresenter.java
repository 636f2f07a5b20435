/*
 * Runs two server requests for an audit screen. loadAuditList fetches a page of
 * technologyMuseumAuditListModel records and passes every outcome to a callback the caller
 * supplies. updateStatus sends an id and a status and reports back through the presenter's view.
 * Each request has its own Call field, and starting one first cancels the earlier call held in
 * that field, so a list reload never cancels a status change and the reverse is also true. The
 * view field from BasePresenter2 must be attached before updateStatus runs.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.technologyMuseumAuditListModel;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.CommentContract;

import java.util.List;

import retrofit2.Call;

public class TechnologyMuseumAuditPresenter extends BasePresenter2<CommentContract.Presenter> implements CommentContract.View2 {
    /**
     * Newest list request, kept so the next loadAuditList can cancel it.
     */
    private Call<Result<List<technologyMuseumAuditListModel>>> listCall;
    private Call<Result<Object>> actionCall;

    /**
     * Nothing is shown on the view here: the caller handles loading state and errors through
     * callback. pageIndex, pageSize and status go to the service unchanged as ints.
     */
    public void loadAuditList(final ErrorCallback callback, Activity activity, String museumId, int pageIndex, int pageSize, int status) {
        // A call that is already cancelled is left alone, so afterwards the field tracks only the
        // newest request.
        if (listCall != null && !listCall.isCanceled()) {
            listCall.cancel();
            listCall = null;
        }
        listCall = RetrofitClients.ApiService.getAuditList(museumId, pageIndex, pageSize, status);
        listCall.enqueue(new ErrorCallback<Result<List<technologyMuseumAuditListModel>>>(activity) {
            @Override
            public boolean handleTokenExpired(int code, okhttp3.Headers response, Result.Error errors) {
                // Each forwarding handler tells the caller first and then returns whatever
                // ErrorCallback's own handling returns, so the base behaviour still runs after the
                // caller's.
                callback.handleTokenExpired(code, response, errors);
                return super.handleTokenExpired(code, response, errors);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers response, Result.Error errors) {
                callback.handleGeneralError(code, response, errors);
                return super.handleGeneralError(code, response, errors);
            }

            @Override
            public boolean onRequestFailed(Throwable error, Result.Error errors) {
                callback.onRequestFailed(error, errors);
                return super.onRequestFailed(error, errors);
            }

            @Override
            public boolean onCancelled() {
                callback.onCancelled();
                return super.onCancelled();
            }

            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<List<technologyMuseumAuditListModel>> result) {
                // Hand a copy of the result to the caller's callback
                Result result2 = new Result();
                // Code, description, success flag and detail are the only fields carried over into
                // the untyped Result that the raw callback receives.
                result2.setCode(result.getCode());
                result2.setDescription(result.getDescription());
                result2.setSuccess(result.isSuccess());
                result2.setDetail(result.getDetail());
                callback.onResultSuccess(code, response, result2);
                // The base handler gets the typed original, not the copy.
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public void onUnhandled() {
                // Unlike the other handlers, this one runs the base first and tells the caller
                // afterwards.
                super.onUnhandled();
                callback.onUnhandled();
            }
        });
    }

    @Override
    public void updateStatus(Activity activity, String id, final int status, final int commentType) {
        if (actionCall != null && !actionCall.isCanceled()) {
            actionCall.cancel();
            actionCall = null;
        }
        // The callback hides this indicator on each path it overrides: success, general error,
        // unhandled and cancelled.
        view.showLoading("加载中...");
        actionCall = RetrofitClients.ApiService.dstmActivityDelete(id, status);
        actionCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<Object> result) {
                view.showCommentType(commentType);
                view.hideLoading();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers response, Result.Error errors) {
                // On a general error the view is told to loadComments while the indicator is still
                // up; only then is it hidden.
                view.loadComments();
                view.hideLoading();
                return super.handleGeneralError(code, response, errors);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }

            @Override
            public boolean onCancelled() {
                view.hideLoading();
                return super.onCancelled();
            }
        });
    }
}
