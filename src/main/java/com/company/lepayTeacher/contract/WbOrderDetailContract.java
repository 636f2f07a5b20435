/*
 * Declares the order detail screen. The presenter loads the detail by id and confirms an order
 * item, and the view shows the detail, learns that the load ended and receives the submitted item.
 */
package com.company.lepayTeacher.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.WbOrderDetail;
import com.company.lepayTeacher.model.entity.WbOrderItem;

/**
 * Pairs the order detail view with its presenter: loading the detail and confirming the order.
 */
public interface WbOrderDetailContract {
    interface WbOrderDetailView extends LoadingView {
        void showOrderDetail(WbOrderDetail detail);

        void onLoadFinished();

        void onOrderSubmitted(WbOrderItem item);
    }

    interface WbOrderDetailPresenter extends BasePresenter<WbOrderDetailView> {
        void loadOrderDetail(int id, Activity context);

        /**
         * Takes the whole order item, not just its id, together with the calling Activity.
         */
        void submitOrder(WbOrderItem item, Activity context);
    }
}
