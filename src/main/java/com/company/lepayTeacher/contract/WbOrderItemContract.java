package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.WbOrderItem;

/**
 * Pairs the order item view with a presenter that adds no methods.
 */
public interface WbOrderItemContract {
    interface WbOrderItemView extends LoadingView {
        void showWbOrder(WbOrderItem item);
        void showWbOrderDetail(WbOrderItem item);
    }

    interface WbOrderItemPresenter extends BasePresenter {
    }
}
