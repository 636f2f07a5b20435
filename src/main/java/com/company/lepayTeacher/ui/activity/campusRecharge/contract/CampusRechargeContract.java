/*
 * Declares the callbacks the campus recharge screen gets from its presenter: balance data or a
 * balance failure, the result of the open-status query, and a completion call. The presenter side
 * adds nothing to the base presenter.
 */
package com.company.lepayTeacher.ui.activity.campusRecharge.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.CommonNewIcBalanceV1Bean;
import com.company.lepayTeacher.model.entity.Open;

/**
 * 校园充值界面的 契约
 */

public interface CampusRechargeContract {
    interface View2 extends LoadingView {
        void showBalance(CommonNewIcBalanceV1Bean bean);

        void showBalanceError();

        void showOpenResult(Open bean);

        void onFinished();
    }

    interface Presenter extends BasePresenter<View2> {

    }
}
