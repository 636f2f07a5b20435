/*
 * Issues list requests for products and payment orders, plus an order confirmation. Each request
 * is stored in a public field and enqueued with the ErrorCallback the caller supplies, so parsing
 * and UI updates happen in the caller. Page size is fixed at 20, and pageNo selects the page.
 */
package com.company.lepayTeacher.presenter.order;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.ListPresenterContract;
import com.company.lepayTeacher.contract.ListViewContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.WbOrderItem;
import com.company.lepayTeacher.model.entity.WbProductItem;

import java.util.List;

import retrofit2.Call;

/**
 * 说明：商品、订单列表
 */

public class ProductListPresenter extends BasePresenter2<ListViewContract>
        implements ListPresenterContract {

    public Call<Result<List<WbProductItem>>> productsCall = null;
    public Call<Result<List<WbOrderItem>>> orderListCall = null;
    public Call<Result<String>> orderCall = null;

    /**
     * type selects which product list the service returns. The context parameter is not used in
     * this method.
     */
    @Override
    public void loadProducts(int pageNo, ErrorCallback callback, Activity context,String type) {
        //请求商品列表
        productsCall = RetrofitClients.authService.getProducts(type, pageNo, 20);
        productsCall.enqueue(callback);
    }


    @Override
    public void loadOrderList(String studentId, int pageNo, int orderType, final ErrorCallback callback, Activity context) {
        // studentId is passed after the page size, matching the service's argument order.
        orderListCall = RetrofitClients.authService.getWbOrderList(pageNo,orderType, 20, studentId);
        orderListCall.enqueue(callback);
    }

    @Override
    public void submitOrder(final WbOrderItem item, Activity context, ErrorCallback callback) {
        // Only the item's order id is sent. The item itself is not changed here.
        orderCall = RetrofitClients.authService.confirmWbOrder(item.getOrderId());
        orderCall.enqueue(callback);
    }

}
