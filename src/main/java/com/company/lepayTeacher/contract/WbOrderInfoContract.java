package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.WbOrderInfo;

/**
 * Pairs the order info view with a presenter that adds no methods.
 */
public interface WbOrderInfoContract {
    interface WbOrderInfoView extends LoadingView {
        void showWbOrderInfo(WbOrderInfo info);
    }

    interface WbOrderInfoPresenter extends BasePresenter {
    }
}
