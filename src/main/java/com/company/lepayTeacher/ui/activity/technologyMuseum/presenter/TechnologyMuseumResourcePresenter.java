/*
 * Runs the museum resource requests for one view: the list and search loads, the type list, and
 * adding or removing a resource. Each kind of request keeps its own Call field, and starting a
 * request cancels only a still-live call of the same kind, so an add does not cancel a pending
 * remove. The list and search loads never touch the view; they forward every callback event to the
 * ErrorCallback the caller passes in. The type, add and remove requests drive the presenter's view
 * directly, and add and remove show a loading state before enqueuing.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.technologyMuseumAllTypesModel;
import com.company.lepayTeacher.model.entity.technologyMuseumResourceListModel;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.ResourceContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class TechnologyMuseumResourcePresenter extends BasePresenter2<ResourceContract.Presenter> implements ResourceContract.View2 {

    /**
     * Each of the five Call fields holds the latest request of one kind. A field is only read
     * again to cancel that request when the same method runs a second time.
     */
    private Call<Result<List<technologyMuseumResourceListModel>>> resourceCall;
    private Call<Result<List<technologyMuseumResourceListModel>>> resourceSearchCall;
    private Call<Result<List<technologyMuseumAllTypesModel>>> allTypesCall;
    private Call<Result<Object>> addCall;
    private Call<Result<Object>> removeCall;

    public TechnologyMuseumResourcePresenter() {
    }

    /**
     * errorCallback must not be null, because every forwarded event calls it without a check. It
     * is a raw ErrorCallback, which lets the typed copy of the result be passed to it without a
     * cast.
     */
    @Override
    public void loadResourceList(ErrorCallback errorCallback, Activity activity, String schoolId, String ignoreId, String where, int isNewOrder) {
        if (resourceCall != null && !resourceCall.isCanceled()) {
            resourceCall.cancel();
            resourceCall = null;
        }

        // Appending an empty string turns a null ignoreId or where into the text "null". For
        // example, a null ignoreId is sent as "null", so the service always receives non-null
        // strings for these two values.
        resourceCall = RetrofitClients.ApiService.getResourceList(schoolId, ignoreId + "", where + "", isNewOrder);
        resourceCall.enqueue(new ErrorCallback<Result<List<technologyMuseumResourceListModel>>>(activity) {

            @Override
            public boolean onResultSuccess(int statusCode, Headers response, Result<List<technologyMuseumResourceListModel>> result) {
                // Pass a copy of the result on to the caller's callback
                Result<List<technologyMuseumResourceListModel>> copy = new Result();
                // The copy takes the code, description, success flag and detail one by one from
                // the reply. The detail is passed on as getDetail returns it, and the original
                // result still goes to the base class in the return below.
                copy.setCode(result.getCode());
                copy.setDescription(result.getDescription());
                copy.setSuccess(result.isSuccess());
                copy.setDetail(result.getDetail());
                // The caller sees the result before the base class handles it. This order, caller
                // first and super second, holds in every forwarding override except onFinish.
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
                // onFinish is the one forwarder that lets the base class run first and tells the
                // caller afterwards.
                super.onFinish();
                errorCallback.onFinish();
            }
        });
    }

    /**
     * Follows loadResourceList step for step, but calls the search endpoint and keeps its call in
     * resourceSearchCall. A search and a plain list load can therefore be in flight together
     * without cancelling each other.
     */
    @Override
    public void loadResourceSearch(ErrorCallback errorCallback, Activity activity, String schoolId, String ignoreId, String where, int isNewOrder) {
        if (resourceSearchCall != null && !resourceSearchCall.isCanceled()) {
            resourceSearchCall.cancel();
            resourceSearchCall = null;
        }

        // The same empty-string appending applies here: a null ignoreId or where is sent as
        // "null".
        resourceSearchCall = RetrofitClients.ApiService.getResourceSearchList(schoolId, ignoreId + "", where + "", isNewOrder);
        resourceSearchCall.enqueue(new ErrorCallback<Result<List<technologyMuseumResourceListModel>>>(activity) {

            @Override
            public boolean onResultSuccess(int statusCode, Headers response, Result<List<technologyMuseumResourceListModel>> result) {
                // Pass a copy of the result on to the caller's callback
                Result<List<technologyMuseumResourceListModel>> copy = new Result();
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
                super.onFinish();
                errorCallback.onFinish();
            }
        });
    }

    /**
     * Loads the resource types for a school. Unlike add and remove, it shows no loading state
     * first, yet success and general error still call hideLoading.
     */
    @Override
    public void loadAllTypes(Activity activity, String schoolId){
        if (allTypesCall != null && !allTypesCall.isCanceled()) {
            allTypesCall.cancel();
            allTypesCall = null;
        }

        allTypesCall = RetrofitClients.ApiService.getAllTypes(schoolId);
        allTypesCall.enqueue(new ErrorCallback<Result<List<technologyMuseumAllTypesModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<technologyMuseumAllTypesModel>> result) {
                view.showResourceTypes(result.getDetail());
                view.hideLoading();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                view.loadResources();
                view.hideLoading();
                return super.handleGeneralError(code, response, error);
            }

            // onCancelled and onFinish only defer to the base class here, so a cancelled or
            // finished type request leaves the view untouched.
            @Override
            public boolean onCancelled() {
                return super.onCancelled();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Sends the add request. On success it shows the resource object passed in by the caller, not
     * anything read from the reply, whose body is not used.
     */
    @Override
    public void addResource(Activity activity, String schoolId, String targetId, String ignoreId, technologyMuseumResourceListModel resource) {
        if (addCall != null && !addCall.isCanceled()) {
            addCall.cancel();
            addCall = null;
        }
        // Showing the loading state before enqueuing pairs with the hideLoading call in each of
        // the four overrides below.
        view.showLoading("加载中...");

        // Only schoolId, targetId and ignoreId go to the server; the resource model stays local
        // for the success step.
        addCall = RetrofitClients.ApiService.addResource(schoolId, targetId, ignoreId);
        addCall.enqueue(new ErrorCallback<Result<Object>>(activity) {

            @Override
            public boolean onResultSuccess(int code, Headers response, Result<Object> result) {
                view.showResources(resource);
                view.hideLoading();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                view.onResourceStart();
                view.hideLoading();
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public boolean onCancelled() {
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideLoading();
            }
        });
    }

    /**
     * Sends the remove request by school and resource id. On success it shows the caller's
     * resource model through showResourceDetail, and a general error calls onResourceEnd. Each
     * override hides the loading state that was shown before the request.
     */
    @Override
    public void removeResource(Activity activity, String schoolId, String resourceId, technologyMuseumResourceListModel resource){
        if (removeCall != null && !removeCall.isCanceled()) {
            removeCall.cancel();
            removeCall = null;
        }
        view.showLoading("加载中...");

        removeCall = RetrofitClients.ApiService.removeResource(schoolId, resourceId);
        removeCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<Object> result) {
                view.showResourceDetail(resource);
                view.hideLoading();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                view.onResourceEnd();
                view.hideLoading();
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public boolean onCancelled() {
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideLoading();
            }
        });
    }

}
