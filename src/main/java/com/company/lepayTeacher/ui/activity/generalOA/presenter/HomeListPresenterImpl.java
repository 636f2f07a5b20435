/*
 * Fetches list pages from three endpoints (home, page and refresh), each with the same name code,
 * page number and page size arguments, and also submits a review. The three list loads are relays:
 * every outcome goes to the caller-supplied ErrorCallback, and its return value becomes the
 * wrapper's return value. On the unhandled path the presenter also hides the view's loading
 * indicator. Each request type keeps its own Call field, so a new request cancels only a
 * still-pending one of the same type. submitReview reports to the view instead and passes the
 * caller's reviewState back on success.
 */
package com.company.lepayTeacher.ui.activity.generalOA.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.generalOAHomeFragmentListModel;
import com.company.lepayTeacher.ui.activity.generalOA.contract.HomeListContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class HomeListPresenterImpl extends BasePresenter2<HomeListContract.HomeListView> implements HomeListContract.HomeListPresenter {
    /**
     * The three list endpoints each keep their own pending call, so a page load does not cancel a
     * refresh in flight, and a refresh does not cancel a page load.
     */
    private Call<Result<List<generalOAHomeFragmentListModel>>> homeListCall;
    private Call<Result<List<generalOAHomeFragmentListModel>>> pageListCall;
    private Call<Result<List<generalOAHomeFragmentListModel>>> refreshListCall;
    private Call<Result<Object>> submitCall;


    /**
     * The raw-typed callback must be non-null, because each of its methods is called without a
     * check. No loading indicator is shown here; callers show one if they need it.
     */
    public void loadHomeList(Activity activity, ErrorCallback callback, String nameCode, int currentPage, int pageSize) {
        if (homeListCall != null && !homeListCall.isCanceled()) {
            homeListCall.cancel();
            homeListCall = null;
        }
        // Page values pass through unchanged. For example, currentPage 2 with pageSize 10 reaches
        // the service as 2 and 10, with no bounds check.
        homeListCall = RetrofitClients.authService.getHomeList(nameCode, currentPage, pageSize);
        homeListCall.enqueue(new ErrorCallback<Result<List<generalOAHomeFragmentListModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int errorCode, Headers response, Result<List<generalOAHomeFragmentListModel>> result) {
                // Returning the caller's value lets the caller's ErrorCallback, not this wrapper's
                // superclass, decide the outcome.
                return callback.onResultSuccess(errorCode, response, result);
            }

            @Override
            public boolean handleTokenExpired(int errorCode, Headers response, Result.Error error) {
                return callback.handleTokenExpired(errorCode, response, error);
            }

            @Override
            public boolean handleGeneralError(int errorCode, Headers response, Result.Error error) {
                return callback.handleGeneralError(errorCode, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                return callback.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                return callback.onCancelled();
            }

            @Override
            public void onUnhandled() {
                // The presenter touches its own view only here, hiding the indicator before the
                // caller is notified.
                view.hideLoading();
                callback.onUnhandled();
            }
        });

    }

    /**
     * Same relay as loadHomeList, against the page-list endpoint. It is tracked by pageListCall,
     * so it never cancels a home or refresh load.
     */
    public void loadPageList(Activity activity, ErrorCallback callback, String nameCode, int currentPage, int pageSize) {
        if (pageListCall != null && !pageListCall.isCanceled()) {
            pageListCall.cancel();
            pageListCall = null;
        }
        pageListCall = RetrofitClients.authService.getPageList(nameCode, currentPage, pageSize);
        pageListCall.enqueue(new ErrorCallback<Result<List<generalOAHomeFragmentListModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int errorCode, Headers response, Result<List<generalOAHomeFragmentListModel>> result) {
                return callback.onResultSuccess(errorCode, response, result);
            }

            @Override
            public boolean handleTokenExpired(int errorCode, Headers response, Result.Error error) {
                return callback.handleTokenExpired(errorCode, response, error);
            }

            @Override
            public boolean handleGeneralError(int errorCode, Headers response, Result.Error error) {
                return callback.handleGeneralError(errorCode, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                return callback.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                return callback.onCancelled();
            }

            @Override
            public void onUnhandled() {
                view.hideLoading();
                callback.onUnhandled();
            }
        });
    }

    /**
     * Same relay against the refresh endpoint, tracked by refreshListCall.
     */
    public void loadRefreshList(Activity activity, ErrorCallback callback, String nameCode, int currentPage, int pageSize) {
        if (refreshListCall != null && !refreshListCall.isCanceled()) {
            refreshListCall.cancel();
            refreshListCall = null;
        }
        refreshListCall = RetrofitClients.authService.getRefreshList(nameCode, currentPage, pageSize);
        refreshListCall.enqueue(new ErrorCallback<Result<List<generalOAHomeFragmentListModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int errorCode, Headers response, Result<List<generalOAHomeFragmentListModel>> result) {
                return callback.onResultSuccess(errorCode, response, result);
            }

            @Override
            public boolean handleTokenExpired(int errorCode, Headers response, Result.Error error) {
                return callback.handleTokenExpired(errorCode, response, error);
            }

            @Override
            public boolean handleGeneralError(int errorCode, Headers response, Result.Error error) {
                return callback.handleGeneralError(errorCode, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                return callback.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                return callback.onCancelled();
            }

            @Override
            public void onUnhandled() {
                view.hideLoading();
                callback.onUnhandled();
            }
        });
    }

    /**
     * Submits the user's review name. The reviewState is never sent to the server; the callback
     * only captures it and hands it to showSubmitSuccess. For example, submitReview(a, id, name,
     * 1) leads to showSubmitSuccess(1) on success.
     */
    public void submitReview(Activity activity, String userId, String reviewName, int reviewState) {
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        view.showLoading("加载中...");
        // The service call takes only userId and reviewName.
        submitCall= RetrofitClients.authService.submitReview(userId,reviewName);
        submitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int errorCode, Headers response, Result<Object> result) {
                view.showSubmitSuccess(reviewState);
                view.hideLoading();
                return super.onResultSuccess(errorCode, response, result);
            }

            @Override
            public boolean handleGeneralError(int errorCode, Headers response, Result.Error error) {
                // The error and cancel paths hide the indicator before delegating, while
                // onUnhandled delegates first.
                view.showSubmitError();
                view.hideLoading();
                return super.handleGeneralError(errorCode, response, error);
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
