/*
 * Declares the print detail screens. The presenter loads a record and submits a decision on it,
 * and the view shows the detail or a load or unhandled error, then reloads after a decision.
 */
package com.company.lepayTeacher.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.PrintApplyDetailEntity;

/**
 * Pairs the approver's and manager's print detail screens with their presenter.
 */
public interface PrintDetailContract {
    interface PrintDetailView extends LoadingView {
        void showLoading();

        void showDetail(PrintApplyDetailEntity detailEntity);

        void showLoadError();

        void showUnhandledError();

        /**
         * Called once a decision has been submitted, so the screen loads the detail again.
         */
        void reload();
    }

    interface PrintDetailPresenter extends BasePresenter<PrintDetailView> {
        void loadDetail(Activity activity, int recordId);

        /**
         * The decision is carried as the int type, along with the calling Activity and the record
         * id.
         */
        void submitApply(Activity context, int recordId, int type);
    }
}
