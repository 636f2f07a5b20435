/*
 * Declares the applicant's print detail screen: the presenter loads one application by id, and the
 * view shows it and learns whether an action succeeded.
 */
package com.company.lepayTeacher.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.PrintApplyDetailEntity;

/**
 * Pairs the applicant's print detail screen with its presenter.
 */
public interface PrintApplyContract2 {
    interface PrintApplyDetailView extends LoadingView {
        void showDetail(PrintApplyDetailEntity detail);

        void onActionSuccess();

        void onActionFailed();
    }

    interface PrintApplyPresenterContract extends BasePresenter<PrintApplyDetailView> {
        /**
         * Needs the calling Activity as well as the application id.
         */
        void loadPrintApplyDetail(Activity activity, int applyId);
    }
}
