/*
 * Loads the two data sets of the evaluation home screen, the week info and the home list, and
 * passes each result to the attached view. The two requests are independent. Each load method
 * keeps its own pending Retrofit call in a field, cancels that call before it starts a new one,
 * and shows the loading state on the shared EmptyLayout. It then enqueues an ErrorCallback
 * subclass. Success goes to a show method on the view, general errors go to a matching error
 * method, and every overridden callback hides the loading state.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.classEvaluationHomeListModel;
import com.company.lepayTeacher.model.entity.classEvaluationWeekInfoModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.educationEvaluation.contract.HomeListContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * <p>课堂评价 评价首页</p>
 * <p>评价首页presenter</p>
 */
public class EvaluationHomePresenter extends
        BasePresenter2<HomeListContract.HomeListView> implements
        HomeListContract.HomeListPresenter {
    /**
     * The same layout is given to both showLoading calls, so both requests show their loading
     * state in one area of the screen.
     */
    private EmptyLayout emptyLayout;
    /**
     * Holds only the most recent week-info request. Each loadWeekInfo call replaces it.
     */
    private Call<Result<List<classEvaluationWeekInfoModel>>> weekInfoCall;
    private Call<Result<List<classEvaluationHomeListModel>>> homeListCall;

    public EvaluationHomePresenter(EmptyLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    @Override
    public void loadWeekInfo(Activity activity, String schoolId){
        // Cancelling the earlier request keeps a slower, older response from reaching the view
        // after a newer request has started.
        if(weekInfoCall!=null&&!weekInfoCall.isCanceled()){
            weekInfoCall.cancel();
            weekInfoCall=null;
        }
        view.showLoading("加载中...",emptyLayout);
        weekInfoCall= RetrofitClients.ApiService.getWeekInfo(schoolId);
        weekInfoCall.enqueue(new ErrorCallback<Result<List<classEvaluationWeekInfoModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int resultCode, Headers headers, Result<List<classEvaluationWeekInfoModel>> response) {
                // getDetail carries the payload. The view gets it before loading is hidden, and
                // the base class still runs its own success handling through super.
                view.showWeekInfo(response.getDetail());
                view.hideLoading();
                return super.onResultSuccess(resultCode, headers, response);
            }
            @Override
            public boolean handleGeneralError(int httpCode, Headers headers, Result.Error errorResponse) {
                view.onWeekInfoError();
                view.hideLoading();
                return super.handleGeneralError(httpCode, headers, errorResponse);
            }

            @Override
            public void onFinish() {
                // hideLoading also runs in the success and error handlers, so the view can receive
                // it more than once for one request.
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

    @Override
    public void loadHomeList(Activity activity, String schoolId, String termId, int gradeId,
                             String week){
        if(homeListCall!=null&&!homeListCall.isCanceled()){
            homeListCall.cancel();
            homeListCall=null;
        }
        view.showLoading("加载中...",emptyLayout);
        // The list is keyed by the current card id from UserStore, together with term, grade and
        // week. The schoolId parameter is not part of this request.
        homeListCall= RetrofitClients.ApiService.getHomeList(UserStore.getInstance(activity).getCurrentCardId(),
                termId,gradeId,week);
        homeListCall.enqueue(new ErrorCallback<Result<List<classEvaluationHomeListModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int resultCode, Headers headers, Result<List<classEvaluationHomeListModel>> response) {
                view.showHomeList(response.getDetail());
                view.hideLoading();
                return super.onResultSuccess(resultCode, headers, response);
            }

            @Override
            public boolean handleGeneralError(int httpCode, Headers headers, Result.Error errorResponse) {
                // Errors from this request go to onHomeListError, which is separate from
                // onWeekInfoError, so the view can tell which of the two loads failed.
                view.onHomeListError();
                view.hideLoading();
                return super.handleGeneralError(httpCode, headers, errorResponse);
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
}
