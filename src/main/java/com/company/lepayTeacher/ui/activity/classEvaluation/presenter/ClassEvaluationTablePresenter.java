/*
 * Fetches the data for the class evaluation table screen: the grid for a class in three variants
 * (plain, by week, by term) and the week and semester header info. Each load cancels its own
 * previous call, shows a loading state over the shared empty layout, enqueues a fresh Retrofit
 * call and routes the result through an ErrorCallback to one view callback; each overridden
 * callback also hides the loading state. The five loads keep separate call fields, so a load only
 * cancels an earlier load of the same kind. The three grid variants all report to showGridTable
 * and showGridTableError.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.classEvaluationGridtableModel;
import com.company.lepayTeacher.model.entity.classEvaluationSemesterInfoModel;
import com.company.lepayTeacher.model.entity.classEvaluationWeekInfoModel;
import com.company.lepayTeacher.ui.activity.classEvaluation.contract.ClassEvaluationTableContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * 班级评价表
 */
public class ClassEvaluationTablePresenter  extends BasePresenter2<ClassEvaluationTableContract.View2> implements ClassEvaluationTableContract.Presenter {
    /**
     * Given to every showLoading call here, so all five loads show their loading state in the same
     * layout.
     */
    private EmptyLayout emptyLayout;
    /**
     * Each call field belongs to one load method and holds its latest request; the grid fields are
     * kept apart so a by-week load does not cancel a pending by-term or plain load.
     */
    private Call<Result<classEvaluationGridtableModel>> loadCall;
    private Call<Result<classEvaluationGridtableModel>> loadWeekGridCall;
    private Call<Result<classEvaluationGridtableModel>> loadTermGridCall;
    private Call<Result<List<classEvaluationWeekInfoModel>>>getWeekInfoCall;
    private Call<Result<List<classEvaluationSemesterInfoModel>>>getSemesterInfoCall;


    public ClassEvaluationTablePresenter(EmptyLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    /**
     * 获取班级评价表
     * @param classId        班级id
     * @param week           周
     * @param term           学期id
     */
    public void loadGridTable(final Activity activity, String classId, int week, String term ) {
        // Cancel a still-held earlier grid request before replacing it; a new call is always
        // created because a Retrofit call can be enqueued only once.
        if (loadCall != null && !loadCall.isCanceled()) {
            loadCall.cancel();
            loadCall = null;
        }
        view.showLoading("加载中...", emptyLayout);
        // term is a String here, while the by-week and by-term variants take it as an int.
        loadCall= RetrofitClients.apiService.fetchClassGrid(classId,week,term);
        loadCall.enqueue(new ErrorCallback<Result<classEvaluationGridtableModel>>(activity){
            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<classEvaluationGridtableModel> response) {
                // The grid is shown before loading is hidden, so it is in place when the loading
                // state clears.
                view.showGridTable(response.getDetail());
                view.hideLoading();
                return super.onResultSuccess(statusCode, headers, response);
            }

            @Override
            public boolean handleGeneralError(int statusCode, Headers headers, Result.Error error) {
                // Errors from all three grid variants go to the same callback, so the view cannot
                // tell from it which variant failed.
                view.showGridTableError();
                view.hideLoading();
                return super.handleGeneralError(statusCode, headers, error);
            }

            // Only hides loading here; no data or error callback is sent to the view on this path.
            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }

            // On cancellation the view only has its loading state cleared; no data or error
            // callback follows.
            @Override
            public boolean onCancelled() {
                view.hideLoading();
                return super.onCancelled();
            }
        });
    }

    /**
     * 获取班级评价表--按周查看
     * @param classId        班级id
     * @param week           周
     * @param term           学期id
     */
    public void loadGridTableByWeek(final Activity activity, String classId, int week, int term ) {
        // Cancels only an earlier by-week request; plain and by-term grid calls are left alone.
        if (loadWeekGridCall != null && !loadWeekGridCall.isCanceled()) {
            loadWeekGridCall.cancel();
            loadWeekGridCall = null;
        }
        view.showLoading("加载中...", emptyLayout);
        // Same week and term arguments as the by-term variant, but sent to the by-week endpoint.
        loadWeekGridCall= RetrofitClients.apiService.fetchClassGridByWeek(classId,week,term);
        loadWeekGridCall.enqueue(new ErrorCallback<Result<classEvaluationGridtableModel>>(activity){
            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<classEvaluationGridtableModel> response) {
                // Delivers to the same showGridTable as the other variants, so if several variants
                // are pending the view gets each result in arrival order.
                view.showGridTable(response.getDetail());
                view.hideLoading();
                return super.onResultSuccess(statusCode, headers, response);
            }

            @Override
            public boolean handleGeneralError(int statusCode, Headers headers, Result.Error error) {
                view.showGridTableError();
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
     * 获取班级评价表--按学期查看
     * @param classId        班级id
     * @param week           周
     * @param term           学期id
     */
    public void loadGridTableByTerm(final Activity activity, String classId, int week, int term ) {
        if (loadTermGridCall != null && !loadTermGridCall.isCanceled()) {
            loadTermGridCall.cancel();
            loadTermGridCall = null;
        }
        view.showLoading("加载中...", emptyLayout);
        // Own call field, so a pending by-week load is left running when a by-term load starts.
        loadTermGridCall= RetrofitClients.apiService.fetchClassGridByTerm(classId,week,term);
        loadTermGridCall.enqueue(new ErrorCallback<Result<classEvaluationGridtableModel>>(activity){
            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<classEvaluationGridtableModel> response) {
                view.showGridTable(response.getDetail());
                view.hideLoading();
                return super.onResultSuccess(statusCode, headers, response);
            }

            @Override
            public boolean handleGeneralError(int statusCode, Headers headers, Result.Error error) {
                view.showGridTableError();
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
     * 获取班级评价按周查看表头
     * @param classId        班级id
     */
    public void loadWeekInfo(final Activity activity, String classId) {
        if (getWeekInfoCall != null && !getWeekInfoCall.isCanceled()) {
            getWeekInfoCall.cancel();
            getWeekInfoCall = null;
        }
        view.showLoading("加载中...", emptyLayout);
        getWeekInfoCall= RetrofitClients.apiService.fetchWeekInfo(classId);
        getWeekInfoCall.enqueue(new ErrorCallback<Result<List<classEvaluationWeekInfoModel>>>(activity){
            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<List<classEvaluationWeekInfoModel>> response) {
                // Passes the whole Result rather than its detail, matching the view's showWeekInfo
                // signature.
                view.showWeekInfo(response);
                view.hideLoading();
                return super.onResultSuccess(statusCode, headers, response);
            }

            @Override
            public boolean handleGeneralError(int statusCode, Headers headers, Result.Error error) {
                // A week info failure reports only through showWeekInfoError, not the grid error
                // callback.
                view.showWeekInfoError();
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
     * 获取班级评价按学期查看表头
     * @param classId        班级id
     */
    public void loadSemesterInfo(final Activity activity, String classId) {
        // Cancel-then-replace as in the other loads, on the semester call field.
        if (getSemesterInfoCall != null && !getSemesterInfoCall.isCanceled()) {
            getSemesterInfoCall.cancel();
            getSemesterInfoCall = null;
        }
        view.showLoading("加载中...", emptyLayout);
        getSemesterInfoCall= RetrofitClients.apiService.fetchSemesterInfo(classId);
        getSemesterInfoCall.enqueue(new ErrorCallback<Result<List<classEvaluationSemesterInfoModel>>>(activity){
            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<List<classEvaluationSemesterInfoModel>> response) {
                // Unlike week info, only the unwrapped semester list is passed on.
                view.showSemesterInfo(response.getDetail());
                view.hideLoading();
                return super.onResultSuccess(statusCode, headers, response);
            }

            @Override
            public boolean handleGeneralError(int statusCode, Headers headers, Result.Error error) {
                // Semester failures have their own error callback, separate from grid and week
                // info errors.
                view.showSemesterInfoError();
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

}
