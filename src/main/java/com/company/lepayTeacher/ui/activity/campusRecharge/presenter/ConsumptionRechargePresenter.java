/*
 * Loads one page of consumption or recharge records for a card and hands it to the attached view's
 * showRecords. Both loaders share one call field, so starting either request cancels whichever
 * list request is still pending, of either kind. The SwipeRefreshLayout passed in decides whether
 * a loading dialog is shown, and its spinner is stopped when the request ends unhandled.
 * attachView must have been called first, since every callback goes through view.
 */
package com.company.lepayTeacher.ui.activity.campusRecharge.presenter;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.ConsumptionRechargeBean;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.activity.campusRecharge.contract.ConsumptionRechargeContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class ConsumptionRechargePresenter extends BasePresenter2<ConsumptionRechargeContract.View2> implements ConsumptionRechargeContract.Presenter {
    private Activity activity;

    public ConsumptionRechargePresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Holds only the latest list request; each load replaces it.
     */
    private Call<Result<List<ConsumptionRechargeBean>>> listCall;

    public void loadConsumptionList(final SwipeRefreshLayout multiLayout, String cardId, int page, int pageSize) {
        // Cancelling the pending call leaves only the newest request to reach showRecords.
        if (listCall != null && !listCall.isCanceled()) {
            listCall.cancel();
            listCall = null;
        }
        // During a swipe refresh the layout's own spinner already shows progress, so the loading
        // dialog is shown only otherwise.
        if (!multiLayout.isRefreshing()) {
            view.showLoading(activity.getString(R.string.common_loading));
        }
        listCall = RetrofitClients.ApiService.getConsumptionRecords(cardId, page, pageSize);
        listCall.enqueue(new ErrorCallback<Result<List<ConsumptionRechargeBean>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers header, Result<List<ConsumptionRechargeBean>> result) {
                // The detail may be null or empty; showRecords treats both as no rows.
                view.showRecords(result.getDetail());
                return false;
            }

            @Override
            public boolean handleGeneralError(int code, Headers header, Result.Error error) {
                view.showError();
                return super.handleGeneralError(code, header, error);
            }

            @Override
            public boolean onCancelled() {
                view.showError();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // Stops the swipe spinner the fragment started on refresh, then hides the loading
                // dialog shown above.
                if (multiLayout.isRefreshing()) multiLayout.setRefreshing(false);
                view.hideLoading();
            }
        });
    }

    /**
     * Same flow as loadConsumptionList against the recharge records endpoint; sharing listCall, it
     * also cancels a pending consumption request.
     */
    public void loadRechargeList(final SwipeRefreshLayout multiLayout, String cardId, int page, int pageSize) {
        if (listCall != null && !listCall.isCanceled()) {
            listCall.cancel();
            listCall = null;
        }
        if (!multiLayout.isRefreshing()) {
            view.showLoading(activity.getString(R.string.common_loading));
        }
        listCall = RetrofitClients.ApiService.getRechargeRecords(cardId, page, pageSize);
        listCall.enqueue(new ErrorCallback<Result<List<ConsumptionRechargeBean>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers header, Result<List<ConsumptionRechargeBean>> result) {
                view.showRecords(result.getDetail());
                return false;
            }

            @Override
            public boolean handleGeneralError(int code, Headers header, Result.Error error) {
                view.showError();
                return super.handleGeneralError(code, header, error);
            }

            @Override
            public boolean onCancelled() {
                view.showError();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                if (multiLayout.isRefreshing()) multiLayout.setRefreshing(false);
                view.hideLoading();
            }
        });
    }
}
