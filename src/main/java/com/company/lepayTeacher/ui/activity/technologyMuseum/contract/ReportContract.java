package com.company.lepayTeacher.ui.activity.technologyMuseum.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

/**
 * Contract for the report screen: loading the report and submitting it.
 */
public interface ReportContract {

    interface View2 extends BasePresenter {

    }

    /**
     * Adds report loading and submission on top of LoadingView.
     */
    interface Presenter extends LoadingView {
        void loadReport();
        void onReportSubmit();
    }

}
