/*
 * Backs a list of achievement applications: it loads honor types, pages through application
 * records, deletes one record and updates another. Each of the four requests has its own call
 * field, and repeating a method cancels only that method's unfinished request. The list load
 * reports to a caller-supplied callback as well as to the view. The other three report only to the
 * view and leave token-expiry and request-failure cases to the base handler.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.teacherHonorTypeListModel;
import com.company.lepayTeacher.model.entity.teacherPlatformApplyListModel;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.PlatformApplyListContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class TeacherPlatformApplyPresenter  extends BasePresenter2<PlatformApplyListContract.View2>  implements PlatformApplyListContract.Presenter  {

    //申请成果列表
    private Call<Result<List<teacherPlatformApplyListModel>>> applyListCall;

    //获取成果申请类型
    private Call<Result<List<teacherHonorTypeListModel>>> honorTypeCall;

    //删除成果申请记录
    private Call<Result<Object>> deleteCall;

    //修改成果申请记录
    private Call<Result<Object>> updateCall;


    /**
     * Null when the no-argument constructor is used. Only loadHonorTypes reads it, and it falls
     * back to the plain loading indicator when it is null.
     */
    private EmptyLayout loadingLayout;

    public TeacherPlatformApplyPresenter() {
    }

    public TeacherPlatformApplyPresenter(EmptyLayout loadingLayout){
        this.loadingLayout = loadingLayout;
    }

    @Override
    public void loadHonorTypes(Activity activity, String businessCardId) {
        if (honorTypeCall != null && !honorTypeCall.isCanceled()) {
            honorTypeCall.cancel();
            honorTypeCall = null;
        }
        if(loadingLayout != null){
            view.showLoading("加载中...", loadingLayout);
        }else {
            view.showLoading("加载中...");
        }
        // The honor types are requested with the card id the caller passes in.
        honorTypeCall = RetrofitClients.ApiService.getHonorTypes(businessCardId);
        honorTypeCall.enqueue(new ErrorCallback<Result<List<teacherHonorTypeListModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<List<teacherHonorTypeListModel>> bean) {
                // The detail list goes to the view before loading is hidden, and the base
                // handler's result is returned.
                view.showHonorTypes(bean.getDetail());
                view.hideLoading();
                return super.onResultSuccess(code, headers, bean);
            }
            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                view.showHonorTypesFailed();
                view.hideLoading();
                return super.handleGeneralError(code, headers, error);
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

    //获取荣誉申请列表
    @Override
    public void loadApplyList(Activity activity, ErrorCallback callback, String userCardId,int page, int pageSize, int stat, String searchType, String startTime, String endTime) {
        if (applyListCall != null && !applyListCall.isCanceled()) {
            applyListCall.cancel();
            applyListCall = null;
        }
        // The page number, page size, status, search type and the start and end time strings are
        // passed through unchanged. This method shows no loading indicator.
        applyListCall = RetrofitClients.ApiService.getPlatformApplyList(userCardId, page, pageSize, stat, searchType, startTime, endTime);
        applyListCall.enqueue(new ErrorCallback<Result<List<teacherPlatformApplyListModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<List<teacherPlatformApplyListModel>> bean) {
                // A new Result is filled with the response's code, description, success flag and
                // detail, and handed to the caller. The caller therefore holds a different Result
                // object from the one given to the base, though both share the same detail list
                // reference.
                Result<List<teacherPlatformApplyListModel>> cloneResult = new Result<List<teacherPlatformApplyListModel>>();
                cloneResult.setCode(bean.getCode());
                cloneResult.setDescription(bean.getDescription());
                cloneResult.setSuccess(bean.isSuccess());
                cloneResult.setDetail(bean.getDetail());
                callback.onResultSuccess(code, headers, cloneResult);
                // The view is told that a page has loaded only after the caller has handled the
                // result.
                view.onPageLoaded();
                // Unlike the error hooks below, success returns the base handler's value rather
                // than the caller's.
                return super.onResultSuccess(code, headers, bean);
            }

            @Override
            public boolean handleTokenExpired(int code, Headers headers, Result.Error error) {
                // Each error path shows the empty state and then returns the caller's decision, so
                // the base handlers for these cases do not run.
                view.showEmpty();
                return callback.handleTokenExpired(code, headers, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                view.showEmpty();
                return callback.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showEmpty();
                return callback.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                // Cancellation leaves the view alone and skips the base handler, returning the
                // caller's answer.
                return callback.onCancelled();
            }

            @Override
            public void onUnhandled() {
                // Calls hideLoading although this method never calls showLoading. The base
                // onUnhandled is replaced by the caller's hook.
                view.hideLoading();
                callback.onUnhandled();
            }
        });
    }


    //删除申请记录
    @Override
    public void deleteApply(Activity activity, String tcId, String ocId, String teacherId, int position, teacherPlatformApplyListModel applyModel) {
        if (deleteCall != null && !deleteCall.isCanceled()) {
            deleteCall.cancel();
            deleteCall = null;
        }
        // Uses the layout-free loading indicator even when a layout was supplied.
        view.showLoading("加载中...");
        // The record is identified by three ids; the position and model stay local for the success
        // branch.
        deleteCall = RetrofitClients.ApiService.deleteApplyRecord(tcId, ocId, teacherId);
        deleteCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<Object> bean) {
                // On success the view gets back the position and model the caller passed in;
                // nothing from the response is read.
                view.showApplyItem(position, applyModel);
                view.hideLoading();
                return super.onResultSuccess(code, headers, bean);
            }
            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                // A failed delete asks the view to refresh rather than show an error message.
                view.showRefresh();
                view.hideLoading();
                return super.handleGeneralError(code, headers, error);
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

    //修改申请记录
    @Override
    public void updateApply(Activity activity, String tcId, String id, int position) {
        if (updateCall != null && !updateCall.isCanceled()) {
            updateCall.cancel();
            updateCall = null;
        }
        view.showLoading("加载中...");
        // Only tcId and id are sent. The position stays local and is passed to showPage on
        // success.
        updateCall = RetrofitClients.ApiService.updateApplyRecord(tcId, id);
        updateCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<Object> bean) {
                view.showPage(position);
                view.hideLoading();
                return super.onResultSuccess(code, headers, bean);
            }
            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                // A failed update shows the view's error state, then hides loading and returns the
                // base handler's result.
                view.showError();
                view.hideLoading();
                return super.handleGeneralError(code, headers, error);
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
