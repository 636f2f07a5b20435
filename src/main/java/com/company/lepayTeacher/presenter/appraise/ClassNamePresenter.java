/*
 * Loads the class list and two forms of PE home data through the Retrofit api service, each
 * request scoped by the current card id from UserStore. The class list goes to a caller-supplied
 * callback. loadHomeSummary sends its result to showPEHomeDetails. loadHomeDetailsByPeriod sends
 * its result to showPEHomeSummary. Both home loads use the same Call field, so starting either one
 * cancels a live request from the other. Each home load ends the view's refresh on token expiry,
 * general error, request failure or cancellation. In onUnhandled it starts a refresh after the
 * base handling.
 */
package com.company.lepayTeacher.presenter.appraise;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.PEHomeDetails;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.home.contract.PEHomeContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class ClassNamePresenter extends BasePresenter2<PEHomeContract.PEHomePresenter> implements PEHomeContract.PEHomeBaseView {
    /**
     * Tracks only the class-list request, which has its own cancel cycle.
     */
    public Call<Result<List<ClassName>>> classNamesCall = null;
    /**
     * Shared by loadHomeSummary and loadHomeDetailsByPeriod, so at most one home request of either
     * kind is tracked at any moment.
     */
    public Call<Result<PEHomeDetails>> homeSummaryCall = null;

    public void loadClassNames(ErrorCallback callback, Activity activity) {
        if (classNamesCall != null && !classNamesCall.isCanceled()){
            classNamesCall.cancel();
            classNamesCall = null;
        }
        // A request goes out only if the field is null here. If the stored call had already been
        // cancelled elsewhere, it was not cleared above, so this check fails and nothing is sent.
        if (classNamesCall == null){
            classNamesCall = RetrofitClients.apiService.getClassNames(UserStore.getInstance(activity).getCurrentCardId());
            classNamesCall.enqueue(callback);
        }
    }

    /**
     * Sends classNameId and semesterId to getHomeSummary and shows the detail object through
     * showPEHomeDetails.
     */
    public void loadHomeSummary(String classNameId, String semesterId, Activity activity) {
        if (homeSummaryCall != null && !homeSummaryCall.isCanceled()){
            homeSummaryCall.cancel();
            homeSummaryCall = null;
        }
        homeSummaryCall = RetrofitClients.apiService.getHomeSummary(UserStore.getInstance(activity).getCurrentCardId(),classNameId, semesterId);
        // Every override calls the base ErrorCallback method, so its default handling runs after
        // the view update.
        homeSummaryCall.enqueue(new ErrorCallback<Result<PEHomeDetails>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<PEHomeDetails> responseBody) {
                view.showPEHomeDetails(responseBody.getDetail());
                return super.onResultSuccess(code, headers, responseBody);
            }

            @Override
            public boolean handleTokenExpired(int code, Headers headers, Result.Error error) {
                // Token expiry, general error, failure and cancellation all end the refresh, so
                // the view is never left refreshing on those paths.
                view.onRefreshEnd();
                return super.handleTokenExpired(code, headers, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                view.onRefreshEnd();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.onRefreshEnd();
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                view.onRefreshEnd();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                // Here the base method runs before the view update, which is the reverse of the
                // other overrides.
                super.onUnhandled();
                view.onRefreshStart();
            }
        });
    }

    /**
     * Uses getHomeDetailsByPeriod with the same arguments as loadHomeSummary. Because it reuses
     * homeSummaryCall, it cancels a live loadHomeSummary request.
     */
    public void loadHomeDetailsByPeriod(String classNameId, String semesterId, Activity activity) {
        if (homeSummaryCall != null && !homeSummaryCall.isCanceled()){
            homeSummaryCall.cancel();
            homeSummaryCall = null;
        }
        homeSummaryCall = RetrofitClients.apiService.getHomeDetailsByPeriod(UserStore.getInstance(activity).getCurrentCardId(),classNameId, semesterId);
        homeSummaryCall.enqueue(new ErrorCallback<Result<PEHomeDetails>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<PEHomeDetails> responseBody) {
                // On success this calls showPEHomeSummary, not showPEHomeDetails.
                view.showPEHomeSummary(responseBody.getDetail());
                return super.onResultSuccess(code, headers, responseBody);
            }

            @Override
            public boolean handleTokenExpired(int code, Headers headers, Result.Error error) {
                view.onRefreshEnd();
                return super.handleTokenExpired(code, headers, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                view.onRefreshEnd();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.onRefreshEnd();
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                view.onRefreshEnd();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.onRefreshStart();
            }
        });
    }
}
