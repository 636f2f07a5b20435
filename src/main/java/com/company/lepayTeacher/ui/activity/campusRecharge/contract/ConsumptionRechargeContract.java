/*
 * Declares what a record page can be told to show, a list of consumption or recharge records or an
 * error. Its presenter interface adds nothing to the base presenter.
 */
package com.company.lepayTeacher.ui.activity.campusRecharge.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.ConsumptionRechargeBean;

import java.util.List;

/**
 * 消费记录充值的契约
 */

public interface ConsumptionRechargeContract {
    interface View2 extends LoadingView {
        void showRecords(List<ConsumptionRechargeBean> bean);

        void showError();
    }

    interface Presenter extends BasePresenter<View2> {

    }
}
