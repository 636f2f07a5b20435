/*
 * Manages the order list and two order actions, confirm and cancel. The list load wraps the
 * caller's ErrorCallback. On a non-empty success it stamps each item with the current time and
 * then forwards the result. Every other event is forwarded to the caller's callback instead of the
 * base class, so the caller alone decides how errors, cancellation and expired tokens are handled.
 * Confirm and cancel share one orderCall field. Each tells the view about the same item it was
 * given, but through different view methods.
 */
package com.company.lepayTeacher.presenter.order;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.WbOrderItemContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.WbOrderItem;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * 微本订单
 */

public class WbOrderListPresenter extends BasePresenter2<WbOrderItemContract.WbOrderItemView>
        implements WbOrderItemContract.WbOrderItemPresenter {

    /**
     * Holds only the latest list request. Loading another page replaces the reference without
     * cancelling the earlier one.
     */
    public Call<Result<List<WbOrderItem>>> orderListCall = null;
    /**
     * Shared by confirm and cancel, so starting one replaces the reference to the other.
     */
    public Call<Result<String>> orderCall = null;

    @Override
    public void loadOrderList(int pageNo, int orderType, final ErrorCallback callback, Activity context) {
        // The student argument is fixed at "-1" and the page size at 20. Only the page number and
        // order type vary.
        orderListCall = RetrofitClients.authService.getWbOrderList(pageNo,orderType, 20, "-1");
        // The anonymous callback gets the Activity for its base class, but every method below
        // forwards to the caller's callback and never calls super.
        orderListCall.enqueue(new ErrorCallback<Result<List<WbOrderItem>>>(context) {

            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<WbOrderItem>> mResult) {
                // A null or empty list skips the time stamping and is forwarded unchanged.
                if (mResult.getDetail() != null && mResult.getDetail().size() > 0) {
                    //将请求成功时间写入每一项
                    List<WbOrderItem> details = mResult.getDetail();
                    for (int i = 0; i < details.size(); i++) {
                        // The clock is read again for each item, so stamps within one page can
                        // differ by a few milliseconds.
                        details.get(i).setRequestOkTime(System.currentTimeMillis());
                    }
                    // The same stamped list is put back before forwarding, so the caller sees the
                    // request time on every item.
                    mResult.setDetail(details);
                    // The caller's return value is passed back, so the caller decides whether the
                    // success counts as handled.
                    return callback.onResultSuccess(code, response, mResult);
                }else{
                    return callback.onResultSuccess(code, response, mResult);
                }
            }

            @Override
            public boolean handleTokenExpired(int code, Headers response, Result.Error mError) {
                // An expired token goes to the caller's callback, so any default token handling in
                // the base class is skipped here.
                return callback.handleTokenExpired(code, response, mError);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error mError) {
                return callback.handleGeneralError(code, response, mError);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error mError) {
                return callback.onRequestFailed(t, mError);
            }

            @Override
            public boolean onCancelled() {
                // Cancellation is forwarded too, so the caller can tell a cancelled page load from
                // a failed one.
                return callback.onCancelled();
            }

            @Override
            public void onUnhandled() {
                callback.onUnhandled();
            }

        });
    }

    @Override
    public void confirmOrder(final WbOrderItem item, Activity context) {
        // The item is final so the callback can pass the same object back to the view after the
        // server confirms it.
        orderCall = RetrofitClients.authService.confirmWbOrder(item.getOrderId());
        orderCall.enqueue(new ErrorCallback<Result<String>>(context){
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<String> mResult) {
                // After a successful confirmation the view receives the original item, not data
                // returned by the server.
                view.showWbOrder(item);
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
            public void onUnhandled() {
                super.onUnhandled();
            }
        });
    }

    @Override
    public void cancelOrder(final WbOrderItem item, Activity context) {
        // The cancel request is stored in the same orderCall field as confirm, replacing any
        // earlier reference.
        orderCall = RetrofitClients.authService.cancelWbOrder(item.getOrderId());
        orderCall.enqueue(new ErrorCallback<Result<String>>(context) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<String> mResult) {
                // After a successful cancel the view is given the item through showWbOrderDetail,
                // a different view method from the one confirm uses.
                view.showWbOrderDetail(item);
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
            public void onUnhandled() {
                super.onUnhandled();
            }
        });
    }
}
