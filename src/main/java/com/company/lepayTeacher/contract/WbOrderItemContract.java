/*
 * Declares a view that shows an order or its detail, and a presenter that pages the order list by
 * number and type and confirms or cancels a given order.
 */
package com.company.lepayTeacher.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.WbOrderItem;

/**
 * Pairs the order item view with its presenter: loading the list, confirming and cancelling an order.
 */
public interface WbOrderItemContract {
    interface WbOrderItemView extends LoadingView {
        void showWbOrder(WbOrderItem item);
        void showWbOrderDetail(WbOrderItem item);
    }

    interface WbOrderItemPresenter extends BasePresenter<WbOrderItemView> {
        /**
         * Only the list load takes an ErrorCallback; confirmOrder and cancelOrder take just the
         * order and an Activity.
         */
        void loadOrderList(int pageNo, int orderType, ErrorCallback callback, Activity context);

        void confirmOrder(WbOrderItem item, Activity context);

        void cancelOrder(WbOrderItem item, Activity context);
    }
}
