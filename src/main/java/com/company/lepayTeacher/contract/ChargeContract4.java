/*
 * Declares the pay order screen callbacks and a presenter that loads the order for a union pay
 * order number and a pay type.
 */
package com.company.lepayTeacher.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.PayOrderInfo;

/**
 * Pairs the pay order view with its presenter, which loads the order to pay for a pay type.
 */
public interface ChargeContract4 {
    interface ChargeContractView extends LoadingView {
        /**
         * Receives a pay type together with the loaded order.
         */
        void showPayOrder(PayOrderInfo info, int payType);

        void showMessage(String message);
    }

    interface ChargeContractPresenter extends BasePresenter<ChargeContractView> {
        /**
         * Takes the calling Activity as well as the order number and the pay type.
         */
        void loadPayOrder(String unionPayOrderNo, int payType, Activity context);
    }
}
