/*
 * Declares a view that shows one WbOrderInfo, and a presenter whose one call takes the product
 * list, an Activity and a Card.
 */
package com.company.lepayTeacher.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.WbOrderInfo;
import com.company.lepayTeacher.model.entity.WbProductItem;

import java.util.ArrayList;

/**
 * Pairs the order info view with its presenter, which submits the payment order.
 */
public interface WbOrderInfoContract {
    interface WbOrderInfoView extends LoadingView {
        void showWbOrderInfo(WbOrderInfo info);
    }

    interface WbOrderInfoPresenter extends BasePresenter<WbOrderInfoView> {
        /**
         * Takes an ArrayList rather than a List, so callers must hold the products in that
         * concrete type.
         */
        void submitPayment(ArrayList<WbProductItem> products, Activity context, Card card);
    }
}
