/*
 * Loads a page of technologyMuseumDraftsListModel drafts for a school year and changes an item's
 * status. loadDrafts reports only to the caller's ErrorCallback. updateStatus shows a loading
 * indicator on the attached view and reports its outcome there. The two requests use separate Call
 * fields. Each field is cancelled and replaced when the same operation starts again, so a list
 * reload and a status change never cancel each other.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.technologyMuseumDraftsListModel;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.TypeContract;

import java.util.List;

import retrofit2.Call;

public class TechnologyMuseumDraftsPresenter extends BasePresenter2<TypeContract.Presenter> implements TypeContract.View2 {
    private Call<Result<List<technologyMuseumDraftsListModel>>> listCall;
    private Call<Result<Object>> draftCall;

    /**
     * No view calls happen here; the caller handles loading state and errors through callback.
     */
    @Override
    public void loadDrafts(final ErrorCallback callback, Activity activity, String schoolYearId, int pageIndex, int pageSize) {
        // A call that is already cancelled is left alone; otherwise the earlier list request is
        // cancelled before the field is reused.
        if (listCall != null && !listCall.isCanceled()) {
            listCall.cancel();
            listCall = null;
        }
        // The service takes page values as strings, so the ints are joined to an empty string:
        // pageIndex 2 and pageSize 20 become "2" and "20".
        listCall = RetrofitClients.ApiService.getDraftsList(schoolYearId, pageIndex + "", pageSize + "");
        listCall.enqueue(new ErrorCallback<Result<List<technologyMuseumDraftsListModel>>>(activity) {
            @Override
            public boolean handleTokenExpired(int code, okhttp3.Headers response, Result.Error errors) {
                // Each forwarding handler tells the caller first and then returns the base
                // handler's result.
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
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<List<technologyMuseumDraftsListModel>> result) {
                // Hand a copy of the result to the caller's callback
                Result result2 = new Result();
                // Code, description, success flag and detail are copied into an untyped Result for
                // the raw callback. The typed original goes to super.
                result2.setCode(result.getCode());
                result2.setDescription(result.getDescription());
                result2.setSuccess(result.isSuccess());
                result2.setDetail(result.getDetail());
                callback.onResultSuccess(code, response, result2);
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public void onUnhandled() {
                // Here the base runs first and the caller is told afterwards.
                super.onUnhandled();
                callback.onUnhandled();
            }
        });
    }

    /**
     * subject is final so the success handler can pass it back through view.showTypes. It is not
     * sent to the server.
     */
    @Override
    public void updateStatus(Activity activity, String id, int status, final int subject) {
        if (draftCall != null && !draftCall.isCanceled()) {
            draftCall.cancel();
            draftCall = null;
        }
        view.showLoading("加载中...");
        // Sends id and status through the same service call that the audit presenter's
        // updateStatus uses.
        draftCall = RetrofitClients.ApiService.dstmActivityDelete(id, status);
        draftCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<Object> result) {
                view.showTypes(subject);
                view.hideLoading();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers response, Result.Error errors) {
                // A general error asks the view to loadTypes before the indicator is hidden.
                view.loadTypes();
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
