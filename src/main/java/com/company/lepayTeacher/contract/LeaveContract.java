/*
 * Declares the leave detail screen callbacks and a presenter that loads one leave by school and
 * student, then submits an approval decision.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.LeaveDetail;

/**
 * Pairs the student leave detail screen with its presenter: loading one leave and approving or
 * refusing it.
 */
public interface LeaveContract {
    interface LeaveView extends LoadingView {
        void showDetail(LeaveDetail leaveDetail);
        void showLoadError();
        void onLeaveHandled();
        void onEmpty();
    }

    interface Presenter extends BasePresenter<LeaveView> {
        void loadLeaveDetail(String schoolId, int studentId);
        /**
         * isAgree carries the decision as an int and auditRemark holds the note; completion is
         * reported through onLeaveHandled.
         */
        void approveLeave(String userId, int leaveId, int isAgree, String auditRemark);
    }
}
