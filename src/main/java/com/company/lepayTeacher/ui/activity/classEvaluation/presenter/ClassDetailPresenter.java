/*
 * Loads a class's evaluation detail list page by page and submits a filled-in evaluation, each
 * through one asynchronous Retrofit call. Both methods first cancel their own earlier call, show a
 * loading state on the view, then enqueue a new call with an ErrorCallback whose overrides route
 * each outcome to the matching view callback. The list load's overrides all hide the loading
 * state, while the submit's hide it only on unhandled, failed and cancelled outcomes. The list
 * load and the submit keep separate call fields, so starting one never cancels the other. The
 * inherited view is used at once, so it must be attached before either method is called.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.classEvaluationClassDetailListModel;
import com.company.lepayTeacher.ui.activity.classEvaluation.contract.ClassDetailContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * 班级评价
 */
public class ClassDetailPresenter extends BasePresenter2<ClassDetailContract.View2> implements ClassDetailContract.Presenter {
    /**
     * Passed to showLoading for list loads only; submits show loading without it.
     */
    private EmptyLayout emptyLayout;
    /**
     * Holds the latest list request so the next load can cancel it.
     */
    private Call<Result<List<classEvaluationClassDetailListModel>>> loadCall;
    private Call<Result<Object>> submitCall=null;


    public ClassDetailPresenter(EmptyLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    /**
     *获取班级评价细目分页列表
     * @param classId        班级id
     * @param pageIndex      页码
     * @param sort           按分数排序
     * @param scoreLowerLimit 分数下限
     */
    public void loadClassDetail(final Activity activity, String classId, int pageIndex, String sort, String scoreLowerLimit) {
        // Cancel a still-held earlier request so two list responses do not both reach the view; a
        // new call is then always created, because a Retrofit call can be enqueued only once.
        if (loadCall != null && !loadCall.isCanceled()) {
            loadCall.cancel();
            loadCall = null;
        }
        view.showLoading("加载中...", emptyLayout);
        loadCall=RetrofitClients.apiService.fetchClassDetail(classId,pageIndex,sort,scoreLowerLimit);
        loadCall.enqueue(new ErrorCallback<Result<List<classEvaluationClassDetailListModel>>>(activity){
            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<List<classEvaluationClassDetailListModel>> response) {
                // The page's items are handed over before loading is hidden, so the list is in
                // place when the loading state clears.
                view.showClassDetailList(response.getDetail());
                view.hideLoading();
                return super.onResultSuccess(statusCode, headers, response);
            }

            @Override
            public boolean handleGeneralError(int statusCode, Headers headers, Result.Error error) {
                view.showLoadError();
                view.hideLoading();
                return super.handleGeneralError(statusCode, headers, error);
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
     *提交班级评价
     * @param classId        班级id
     * @param remark         总评分
     * @param detailList     评价细目列表
     * @param status          状态标识
     */
    public void submitEvaluation(final Activity activity, int classId, String remark, List<classEvaluationClassDetailListModel> detailList, int status) {
        // Same cancel-then-replace step as the list load, using the separate submit call so a
        // pending list load survives a submit.
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        view.showLoading("提交中......");
        // The request is built by ApiRequestFactory from the class id, remark, detail list and
        // status flag; nothing in this class changes the list.
        submitCall = ApiRequestFactory.submitClassEvaluation(activity, classId, remark,detailList,status);
        submitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean handleTokenExpired(int statusCode, Headers headers, Result.Error error) {
                // Unlike the list load, an expired token during submit is reported to the view as
                // a submit failure.
                view.showSubmitError();

                return super.handleTokenExpired(statusCode, headers, error);
            }

            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<Object> response) {
                view.showSubmitSuccess();
                return super.onResultSuccess(statusCode, headers, response);
            }

            @Override
            public boolean handleGeneralError(int statusCode, Headers headers, Result.Error error) {
                view.showSubmitError();
                return super.handleGeneralError(statusCode, headers, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showSubmitError();
                view.hideLoading();
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                view.showSubmitError();
                view.hideLoading();
                return super.onCancelled();
            }

        });
    }



}
