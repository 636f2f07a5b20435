/*
 * Declares a presenter bound to ListViewContract. Each of its calls takes an Activity and an
 * ErrorCallback, and both loads page by pageNo.
 */
package com.company.lepayTeacher.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.WbOrderItem;

/**
 * Presenter type for list screens: products, orders and order confirmation.
 */
public interface ListPresenterContract extends BasePresenter<ListViewContract> {
    void loadProducts(int pageNo, ErrorCallback callback, Activity context, String type);

    /**
     * Orders are filtered by student id and order type as well as by page.
     */
    void loadOrderList(String studentId, int pageNo, int orderType, ErrorCallback callback, Activity context);

    void submitOrder(WbOrderItem item, Activity context, ErrorCallback callback);
}
