/*
 * Declares the payroll screens: a paged list loader and a single payroll detail loader, both keyed
 * by card id and both feeding one PayrollView.
 */
package com.company.lepayTeacher.contract;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.PayrollDetail;
import com.company.lepayTeacher.model.entity.PayrollInfo;

import java.util.List;

/**
 * Pairs the payroll list and detail screens with their presenter.
 */
public interface PayrollContract {
    interface PayrollView extends LoadingView {
        void showList(List<PayrollInfo> data);

        void showDetail(PayrollDetail data);

        void showEmpty();
    }

    /**
     * Adds nothing to PayrollView; it is another name for the same callbacks.
     */
    interface View extends PayrollView {
    }

    interface PayrollPresenterContract extends BasePresenter<PayrollView> {
        /**
         * StartNo and pageCount choose the page, and the SwipeRefreshLayout is passed so the
         * presenter can drive the refresh indicator itself.
         */
        void loadPayrolls(String ICCardIDStr, int StartNo, int pageCount, SwipeRefreshLayout swipeRefreshLayout);

        void loadPayrollDetail(String ICCardIDStr, int payrollID);
    }
}
