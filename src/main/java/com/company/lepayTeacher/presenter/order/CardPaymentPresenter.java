/*
 * Builds a payment order from the products the user has checked. It sums price times quantity over
 * those items, rounds the total to cents, and posts the order under a card id. On success it hands
 * the returned order info to the view. Every other callback event is left to the default
 * ErrorCallback handling.
 */
package com.company.lepayTeacher.presenter.order;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.WbOrderInfoContract;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.WbOrderInfo;
import com.company.lepayTeacher.model.entity.WbProductItem;
import com.company.lepayTeacher.model.session.UserStore;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * 说明： 微缴费下单Presenter
 */
public class CardPaymentPresenter extends BasePresenter2<WbOrderInfoContract.WbOrderInfoView>
        implements WbOrderInfoContract.WbOrderInfoPresenter {

    /**
     * Nothing in this class assigns this field.
     */
    public Call<Result<List<WbProductItem>>> productsCall = null;
    private Call<Result<WbOrderInfo>> paymentCall = null;

    @Override
    public void submitPayment(ArrayList<WbProductItem> products, Activity context, Card card) {
        final List<WbProductItem> payItemList = new ArrayList<>();
        // The total counts only checked items. For example, one checked item at 2.499 × 1 plus one
        // at 1.0 × 1 gives 3.499, which the following rounding turns into 349.9, then 350, then
        // 3.5. If nothing is checked, an empty list with a total of 0 is still submitted.
        float totalMoney = 0.0f;
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).isCheck()) {
                payItemList.add(products.get(i));
                totalMoney = totalMoney + products.get(i).getPrice() * products.get(i).getNum();
            }
        }

        //保留两位小数
        totalMoney = Math.round(totalMoney* 100) /100f;
        String cardId = UserStore.from(context).getCurrentCardId();
        // A non-null card argument takes precedence, and the session's current card id is used
        // only when card is null.
        paymentCall = ApiRequestFactory.createWbOrder(card != null ? card.getId() : cardId, totalMoney, payItemList);

        paymentCall.enqueue(new ErrorCallback<Result<WbOrderInfo>>(context) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<WbOrderInfo> mResult) {
                // The view is told about the order only on success. The base class then still runs
                // its own success handling, and its return value is passed back.
                view.showWbOrderInfo(mResult.getDetail());
                return super.onResultSuccess(code, response, mResult);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error mError) {
                // The remaining overrides only delegate to the base class, so failures, general
                // errors and unhandled events get the default treatment.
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
