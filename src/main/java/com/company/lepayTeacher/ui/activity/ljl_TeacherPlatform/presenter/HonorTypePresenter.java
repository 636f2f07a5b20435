/*
 * Serves two independent requests, each tracked in its own field and cancelled when the same
 * method runs again. loadHonorTypes shows a loading indicator and feeds the honor type list or an
 * error into the view. loadApplyList passes its arguments straight to the service and sends
 * results mainly to the caller's ErrorCallback. It returns the caller's answers for the error and
 * cancel cases, and touches the view only in onUnhandled.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiClient;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.teacherHonorTypeListModel;
import com.company.lepayTeacher.model.entity.teacherPlatformApplyListModel;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.HonorTypeContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class HonorTypePresenter extends BasePresenter2<HonorTypeContract.View2> implements HonorTypeContract.Presenter {

    /**
     * Request in flight for honor types; replaced on each loadHonorTypes call.
     */
    private Call<Result<List<teacherHonorTypeListModel>>> honorTypeCall;
    /**
     * Request in flight for the application list; replaced on each loadApplyList call.
     */
    private Call<Result<List<teacherPlatformApplyListModel>>> applyListCall;

    /**
     * The type argument goes to getHonorTypes unchanged; no card id is added here, unlike the
     * other presenters.
     */
    public void loadHonorTypes(Activity activity, String type) {
        if (honorTypeCall != null && !honorTypeCall.isCanceled()) {
            honorTypeCall.cancel();
            honorTypeCall = null;
        }
        // Shown before sending. Success, general error, unhandled and cancel each call
        // hideLoading. Token expiry and request failure are not overridden here, so hiding in
        // those cases depends on the base class.
        view.showLoading("加载中...");
        honorTypeCall = ApiClient.apiService.getHonorTypes(type);
        honorTypeCall.enqueue(new ErrorCallback<Result<List<teacherHonorTypeListModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<teacherHonorTypeListModel>> result) {
                // The list is shown before the loading indicator is hidden.
                view.showHonorTypes(result.getDetail());
                view.hideLoading();
                // Unlike the other presenters, this returns the base onResultSuccess result
                // instead of a fixed false.
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                view.showError();
                view.hideLoading();
                return super.handleGeneralError(code, response, error);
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

    /**
     * The seven filter and paging arguments go to getApplyList in the order they are declared
     * here. No loading indicator is shown by this method.
     */
    public void loadApplyList(Activity activity, final ErrorCallback errorCallback, String typeId, int page, int pageSize, int activitiesId, String activeTitle, String searchId, String endTime){

        if (applyListCall != null && !applyListCall.isCanceled()) {
            applyListCall.cancel();
            applyListCall = null;
        }
        applyListCall = ApiClient.apiService.getApplyList(typeId, page, pageSize, activitiesId, activeTitle, searchId, endTime);
        applyListCall.enqueue(new ErrorCallback<Result<List<teacherPlatformApplyListModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<teacherPlatformApplyListModel>> result) {
                // The caller receives an untyped copy of the result
                Result result2= new Result();
                // Copies code, description, success flag and detail. The detail list is shared by
                // reference, not duplicated.
                result2.setCode(result.getCode());
                result2.setDescription(result.getDescription());
                result2.setSuccess(result.isSuccess());
                result2.setDetail(result.getDetail());
                errorCallback.onResultSuccess(code,response,result2);

                // The caller has been called by this point; the base class result is what gets
                // returned.
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleTokenExpired(int code, Headers response, Result.Error error) {
                // This and the next three handlers return the caller's result directly, with no
                // base handling and no view update.
                return errorCallback.handleTokenExpired(code,response,error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                return errorCallback.handleGeneralError(code,response,error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                return errorCallback.onRequestFailed(t,error);
            }

            @Override
            public boolean onCancelled() {
                return errorCallback.onCancelled();
            }

            @Override
            public void onUnhandled() {
                // The only place in loadApplyList that touches the view; the caller is notified
                // after the indicator is hidden.
                view.hideLoading();
                errorCallback.onUnhandled();
            }
        });
    }
}
