/*
 * Runs two separate requests for the commodity screen: a submit that drives the loading overlay in
 * the given EmptyLayout and reports a result or an error to the view, and a paged list load whose
 * outcome goes to a caller-supplied ErrorCallback before the view is told to show the list or
 * finish refreshing. Each request keeps its own Call field, and starting one again cancels the
 * pending call of the same kind first. The view must be attached before either method runs,
 * because both callbacks use it.
 */
package com.company.lepayTeacher.ui.activity.teacherScore.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.teacherScoreCommodityListDataModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.teacherScore.contract.CommodityContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class CommodityPresenter extends BasePresenter2<CommodityContract.View2> implements CommodityContract.Presenter{
    private Call<Result<Object>> submitCall;
    private Call<Result<List<teacherScoreCommodityListDataModel>>> listCall;
    /**
     * Container passed to showLoading, so the loading state appears within that layout rather than
     * over the whole screen.
     */
    private EmptyLayout loadingLayout;

    public CommodityPresenter(EmptyLayout loadingLayout) {
        this.loadingLayout = loadingLayout;
    }

    public void submit(Activity activity) {
        // Only one submit is kept in flight; a repeat tap cancels the previous call before the new
        // one is enqueued.
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        view.showLoading("加载中", loadingLayout);
        submitCall = RetrofitClients.authService.submitCommodity("");
        submitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onSuccess(int code, Headers header, Result<Object> result) {
                view.showResult(result);
                // hideLoading runs on the success, error, cancel and finish paths, so the overlay
                // is cleared whichever of them fires.
                view.hideLoading();
                return super.onSuccess(code, header, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers header, Result.Error e) {
                view.showError();
                view.hideLoading();
                return super.handleGeneralError(code, header, e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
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
     * page and rows go to the service unchanged; every outcome goes to the caller's callback
     * first, and the view is updated after it.
     */
    public void loadCommodityList(Activity activity, final ErrorCallback callback, int page, int rows) {
        if (listCall != null && !listCall.isCanceled()) {
            listCall.cancel();
            listCall = null;
        }
        listCall = RetrofitClients.authService.getCommodityList(UserStore.getInstance(activity).getToken(), page, rows);
        listCall.enqueue(new ErrorCallback<Result<List<teacherScoreCommodityListDataModel>>>(activity) {
            @Override
            public boolean handleTokenExpired(int code, Headers header, Result.Error e) {
                // Each failure path forwards to the caller's callback and then calls
                // finishRefresh, so the refresh indicator stops whatever the error was.
                callback.handleTokenExpired(code, header, e);
                view.finishRefresh();
                return super.handleTokenExpired(code, header, e);
            }

            @Override
            public boolean handleGeneralError(int code, Headers header, Result.Error e) {
                callback.handleGeneralError(code, header, e);
                view.finishRefresh();
                return super.handleGeneralError(code, header, e);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error e) {
                callback.onRequestFailed(t, e);
                view.finishRefresh();
                return super.onRequestFailed(t, e);
            }

            @Override
            public boolean onCancelled() {
                callback.onCancelled();
                view.finishRefresh();
                return super.onCancelled();
            }

            @Override
            public boolean onSuccess(int code, Headers header, Result<List<teacherScoreCommodityListDataModel>> result) {
                // Pass a copy of the result on to the list callback
                Result<List<teacherScoreCommodityListDataModel>> temp = new Result<>();
                temp.setCode(result.getCode());
                temp.setDescription(result.getDescription());
                temp.setSuccess(result.isSuccess());

                // Only the wrapper fields are new; the detail list itself is the same list object
                // held by the response.
                List<teacherScoreCommodityListDataModel> temapList = result.getDetail();
                temp.setDetail(temapList);

                callback.onResultSuccess(code, header, temp);
                view.showList();
                return super.onSuccess(code, header, result);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The finish event reaches the caller after the base finish handling has run.
                callback.onFinish();
            }
        });
    }
}
