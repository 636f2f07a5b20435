/*
 * Loads the museum type list and passes the outcome straight to a callback supplied by the caller.
 * loadTypeList cancels any still-live earlier type call and asks the service for types filtered by
 * school, creator, share target type, department id and department category id. It enqueues the
 * call with an ErrorCallback bound to the activity. Every event is forwarded to the caller:
 * success, token expiry, general error, request failure, cancellation and finish.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.technologyMuseumTypeListModel;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.EmptyViewContract;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.MessagePresenterContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class TypeListPresenter extends BasePresenter2<MessagePresenterContract> implements EmptyViewContract {

    /**
     * Holds the type request in flight. A new loadTypeList call cancels it before replacing it, so
     * changing the filters does not leave the older request running.
     */
    private Call<Result<List<technologyMuseumTypeListModel>>> typeCall;

    public TypeListPresenter() {
    }

    /**
     * errorCallback must not be null, because every override calls it directly.
     * schoolDepartmentCategoryId is an int and so is always sent with a value; the string filters
     * are passed through as given.
     */
    @Override
    public void loadTypeList(ErrorCallback errorCallback, Activity activity, String schoolId, String createdBy, String shareTargetType, String departmentId, int schoolDepartmentCategoryId) {
        if (typeCall != null && !typeCall.isCanceled()) {
            typeCall.cancel();
            typeCall = null;
        }

        typeCall = RetrofitClients.ApiService.getTypeList(schoolId, createdBy, shareTargetType, departmentId, schoolDepartmentCategoryId);
        typeCall.enqueue(new ErrorCallback<Result<List<technologyMuseumTypeListModel>>>(activity) {

            @Override
            public boolean onResultSuccess(int statusCode, Headers response, Result<List<technologyMuseumTypeListModel>> result) {
                // Pass a copy of the result on to the caller's callback
                Result<List<technologyMuseumTypeListModel>> copy = new Result();
                // The fields are copied one at a time into a new Result for the caller. The
                // unmodified reply goes on to the base class in the return below.
                copy.setCode(result.getCode());
                copy.setDescription(result.getDescription());
                copy.setSuccess(result.isSuccess());
                copy.setDetail(result.getDetail());
                errorCallback.onResultSuccess(statusCode, response, copy);
                return super.onResultSuccess(statusCode, response, result);
            }

            @Override
            public boolean handleTokenExpired(int statusCode, Headers response, Result.Error error) {
                errorCallback.handleTokenExpired(statusCode, response, error);
                return super.handleTokenExpired(statusCode, response, error);
            }

            @Override
            public boolean handleGeneralError(int statusCode, Headers response, Result.Error error) {
                errorCallback.handleGeneralError(statusCode, response, error);
                return super.handleGeneralError(statusCode, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                errorCallback.onRequestFailed(t, error);
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                errorCallback.onCancelled();
                return super.onCancelled();
            }

            @Override
            public void onFinish() {
                // The base class finishes before the caller's onFinish runs, which is the reverse
                // of the order in the other forwarders.
                super.onFinish();
                errorCallback.onFinish();
            }
        });
    }
}
