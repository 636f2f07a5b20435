/*
 * Loads one order's detail by id and confirms an order. Each request posts a result to the view
 * from its own ErrorCallback. On load, the view shows the detail on success and gets
 * onLoadFinished after the base class's unhandled handling. On confirm, the view is told which
 * item was confirmed. Every other override only delegates to the base class, so errors,
 * cancellation and expired tokens get the default behaviour. Each request is kept in a public
 * field, and a new call replaces the previous reference without cancelling it.
 */
package com.company.lepayTeacher.presenter.order;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.WbOrderDetailContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.WbOrderDetail;
import com.company.lepayTeacher.model.entity.WbOrderItem;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * 微本订单详情
 */

public class WbOrderDetailPresenter extends BasePresenter2<WbOrderDetailContract.WbOrderDetailView>
        implements WbOrderDetailContract.WbOrderDetailPresenter {
    public Call<Result<WbOrderDetail>> orderDetailCall = null;
    public Call<Result<String>> orderCall = null;

    @Override
    public void loadOrderDetail(int id, Activity context) {
        // The id is sent as is; this method does not check it.
        orderDetailCall = RetrofitClients.authService.getWbOrderDetail(id);
        orderDetailCall.enqueue(new ErrorCallback<Result<WbOrderDetail>>(context){
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<WbOrderDetail> mResult) {
                // getDetail is passed straight to the view, so the view must cope with a null
                // detail in a success result.
                view.showOrderDetail(mResult.getDetail());
                return super.onResultSuccess(code, response, mResult);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error mError) {
                return super.handleGeneralError(code, response, mError);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error mError) {
                return super.onRequestFailed(t, mError);
            }

            @Override
            public boolean onCancelled() {
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                // The base handling runs first and then the view is told loading has finished, so
                // any default error display comes before onLoadFinished.
                super.onUnhandled();
                view.onLoadFinished();
            }

            @Override
            public boolean handleTokenExpired(int code, Headers response, Result.Error mError) {
                return super.handleTokenExpired(code, response, mError);
            }
        });
    }

    @Override
    public void submitOrder(final WbOrderItem item, Activity context) {
        // The item is final so that the callback can hand this same object back to the view when
        // the confirmation succeeds.
        orderCall = RetrofitClients.authService.confirmWbOrder(item.getOrderId());
        orderCall.enqueue(new ErrorCallback<Result<String>>(context) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<String> mResult) {
                // The view is told about the submission only after the server reports success. The
                // base success handling still runs afterwards.
                view.onOrderSubmitted(item);
                return super.onResultSuccess(code, response, mResult);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error mError) {
                return super.onRequestFailed(t, mError);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error mError) {
                return super.handleGeneralError(code, response, mError);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }
        });
    }
}
