/*
 * Fetches the payment details for a union-pay order number and hands them to the view together
 * with the requested pay type. Any earlier request still in flight is cancelled first, so only the
 * newest load reaches the view. A loading indicator is shown before the request is sent. Here it
 * is hidden only from onUnhandled. A general error with code -9999 additionally shows the server's
 * message. All other events fall through to the base ErrorCallback.
 */
package com.company.lepayTeacher.presenter.order;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.ChargeContract4;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.PayOrderInfo;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.WbOrderDetail;

import okhttp3.Headers;

import retrofit2.Call;

public class PayOrderPresenter extends BasePresenter2<ChargeContract4.ChargeContractView>
        implements ChargeContract4.ChargeContractPresenter {

    /**
     * Nothing in this class assigns this field.
     */
    public Call<Result<WbOrderDetail>> wbOrderDetailCall = null;
    public Call<Result<PayOrderInfo>> payOrderCall = null;

    @Override
    public void loadPayOrder(String unionPayOrderNo, int payType, Activity context) {
        // A request that is already cancelled is left in place here, and the assignment below
        // replaces it anyway.
        if (payOrderCall != null) {
            if (!payOrderCall.isCanceled()) {
                payOrderCall.cancel();
                // The field is cleared right after cancel, so nothing can reach the cancelled
                // request before the new one is assigned.
                payOrderCall = null;
            }
        }
        view.showLoading("加载中...");
        payOrderCall = RetrofitClients.authService.getPayOrder(unionPayOrderNo,payType);
        payOrderCall.enqueue(new ErrorCallback<Result<PayOrderInfo>>(context){
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<PayOrderInfo> mResult) {
                // payType is passed through unchanged, so the view receives the same pay type that
                // was requested.
                view.showPayOrder(mResult.getDetail(),payType);
                return super.onResultSuccess(code, response, mResult);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error mError) {
                if(-9999 == code){
                    //错误码为-9999时显示服务端返回的错误信息
                    view.showMessage(mError.getErrorMessage());
                }
                // The base handler still runs after the message is shown, so any default error
                // display happens as well.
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
                // The loading indicator is hidden before the base handling runs. It is hidden only
                // through this path.
                view.hideLoading();
                super.onUnhandled();
            }

            @Override
            public boolean handleTokenExpired(int code, Headers response, Result.Error mError) {
                return super.handleTokenExpired(code, response, mError);
            }
        });
    }

}
