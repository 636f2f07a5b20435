package com.company.lepayTeacher.ui.activity.functionV2.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.function.FunctionV2ApplyDetailModel;

/**
 * Contract for the screen that shows one application's details.
 */
public interface ApplyDetailContract {

    interface Presenter extends LoadingView {
        void loadDetail();

        void showDetail(FunctionV2ApplyDetailModel detail);

        void showError();

        /**
         * Called to end loading alongside the LoadingView methods.
         */
        void hideLoading8();
    }

    interface View2 extends BasePresenter {
    }
}
