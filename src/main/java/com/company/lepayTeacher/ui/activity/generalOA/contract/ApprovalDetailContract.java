/*
 * Declares the view callbacks and presenter type for the approval-detail screen.
 * ApprovalDetailPresenterImpl implements the presenter and drives these callbacks from one network
 * request.
 */
package com.company.lepayTeacher.ui.activity.generalOA.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.generalOAApprobalDetailModel;

public interface ApprovalDetailContract {
    interface ApprovalDetailView extends LoadingView{
        void showError();
        /**
         * Receives the detail exactly as the service returned it, with no null check before the
         * call.
         */
        void showApprovalDetail(generalOAApprobalDetailModel detailModel);
    }

    interface ApprovalDetailPresenter extends BasePresenter<ApprovalDetailView>{

    }
}
