/*
 * Fetches a card's balance and its open status, and passes each result to the attached view. The
 * two requests use separate call fields. Each one cancels only a pending request of its own kind,
 * so both can be in flight together. Each request shows a loading dialog unconditionally and hides
 * it when it is cancelled or ends unhandled.
 */
package com.company.lepayTeacher.ui.activity.campusRecharge.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.CommonNewIcBalanceV1Bean;
import com.company.lepayTeacher.model.entity.Open;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.activity.campusRecharge.contract.CampusRechargeContract;

import okhttp3.Headers;

import retrofit2.Call;

public class RechargePresenter extends BasePresenter2<CampusRechargeContract.View2> implements CampusRechargeContract.Presenter {
    private Activity activity;

    public RechargePresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each field keeps only the latest request of its kind.
     */
    private Call<Result<CommonNewIcBalanceV1Bean>> balanceCall;
    private Call<Result<Open>> openCall;

    public void loadBalance(String cardId) {
        // Repeated balance loads leave just the newest request pending.
        if (balanceCall != null && !balanceCall.isCanceled()) {
            balanceCall.cancel();
            balanceCall = null;
        }
        // Shown on every call, even while another request's dialog is already up.
        view.showLoading("加载中...");
        balanceCall = RetrofitClients.ApiService.getNewIcBalance(cardId);
        balanceCall.enqueue(new ErrorCallback<Result<CommonNewIcBalanceV1Bean>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers header, Result<CommonNewIcBalanceV1Bean> result) {
                view.showBalance(result.getDetail());
                return false;
            }

            @Override
            public boolean handleGeneralError(int code, Headers header, Result.Error error) {
                // A general error puts the view into its balance error state before the base
                // callback handles it.
                view.showBalanceError();
                return super.handleGeneralError(code, header, error);
            }

            @Override
            public boolean onCancelled() {
                view.showBalanceError();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                view.hideLoading();
                super.onUnhandled();
            }
        });
    }

    /**
     * Same cancel-then-enqueue flow as loadBalance, on its own openCall, so it never cancels a
     * balance request.
     */
    public void loadOpenStatus(String cardId) {
        if (openCall != null && !openCall.isCanceled()) {
            openCall.cancel();
            openCall = null;
        }
        view.showLoading("加载中...");
        openCall = RetrofitClients.ApiService.getOpenStatus(cardId);
        openCall.enqueue(new ErrorCallback<Result<Open>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers header, Result<Open> result) {
                view.showOpenResult(result.getDetail());
                return false;
            }

            @Override
            public boolean handleGeneralError(int code, Headers header, Result.Error error) {
                // On failure the view is told the open-status check finished, not shown an error,
                // before the base handling runs.
                view.onFinished();
                return super.handleGeneralError(code, header, error);
            }

            @Override
            public boolean onCancelled() {
                view.onFinished();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                view.hideLoading();
                super.onUnhandled();
            }
        });
    }
}
