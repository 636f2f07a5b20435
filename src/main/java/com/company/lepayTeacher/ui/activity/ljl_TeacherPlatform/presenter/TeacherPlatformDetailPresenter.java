/*
 * Loads an achievement application's detail and its content entries, and submits an application
 * with its content list. Each of the three requests keeps its own call field, and calling a method
 * again cancels only that method's unfinished request. The detail load shows loading over the
 * EmptyLayout given to the constructor, while content loading and submitting use the view's plain
 * indicator. A successful submit is reported through showEmpty, and a general error or
 * cancellation through showError.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.teacherPlatformDeatilModel;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.PlatformDetailContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class TeacherPlatformDetailPresenter  extends BasePresenter2<PlatformDetailContract.View2>  implements PlatformDetailContract.Presenter {
    /**
     * Contents and the full detail come from separate requests, so either one can be reloaded
     * without cancelling the other.
     */
    private Call<Result<List<teacherPlatformDeatilModel.ContentsBean>>> contentsCall;

    private Call<Result<teacherPlatformDeatilModel>> detailCall;

    private Call<Result<Object>> submitCall;

    /**
     * Only loadDetail passes this layout to showLoading.
     */
    private EmptyLayout loadingLayout;

    //申请成果详情
    public TeacherPlatformDetailPresenter(EmptyLayout loadingLayout){
        this.loadingLayout = loadingLayout;
    }


    @Override
    public void loadContents(String outcomeId, int typeId, Activity activity) {
        if (contentsCall != null && !contentsCall.isCanceled()) {
            contentsCall.cancel();
            contentsCall = null;
        }
        view.showLoading("加载中...");
        // Content entries are looked up by outcome id and type id; no card id is sent for this
        // request.
        contentsCall = RetrofitClients.ApiService.getPlatformContents(outcomeId, typeId);
        contentsCall.enqueue(new ErrorCallback<Result<List<teacherPlatformDeatilModel.ContentsBean>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<List<teacherPlatformDeatilModel.ContentsBean>> bean) {
                view.showContents(bean.getDetail());
                view.hideLoading();
                return super.onResultSuccess(code, headers, bean);
            }
            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                // A failed contents load shows its own failure state, separate from the detail
                // failure state.
                view.showContentsFailed();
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

    //详情
    @Override
    public void loadDetail(String teacherId, String outcomeId, Activity activity) {
        if (detailCall != null && !detailCall.isCanceled()) {
            detailCall.cancel();
            detailCall = null;
        }
        // Only this request shows loading over the supplied layout.
        view.showLoading("加载中...", loadingLayout);
        detailCall = RetrofitClients.ApiService.getPlatformDetail(teacherId, outcomeId);
        detailCall.enqueue(new ErrorCallback<Result<teacherPlatformDeatilModel>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<teacherPlatformDeatilModel> bean) {
                // The view gets the detail model before loading is hidden, and the base handler's
                // result is returned.
                view.showDetail(bean.getDetail());
                view.hideLoading();
                return super.onResultSuccess(code, headers, bean);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                view.showDetailFailed();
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


    //提交申请
    @Override
    public void submitContents(String workId, int preview, int copyright, String typeDesc, int status, int confirmStatus,List<teacherPlatformDeatilModel.ContentsBean> contentBeanList, Activity activity) {
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        view.showLoading("加载中...");
        submitCall = ApiRequestFactory.submitPlatformApply(workId, preview, copyright, typeDesc, status, confirmStatus, contentBeanList);
        submitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result bean) {
                // Success reports through showEmpty and returns false without calling the base
                // handler.
                view.showEmpty();
                return false;
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                // A general error shows the error state and returns the base handler's result.
                view.showError();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onCancelled() {
                // Cancellation is reported to the view as an error before loading is hidden.
                view.showError();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                // Here loading is hidden before the base handler runs, the reverse of the order in
                // this class's other onUnhandled overrides.
                view.hideLoading();
                super.onUnhandled();
            }
        });
    }
}
