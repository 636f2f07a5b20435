/*
 * Declares the teacher leave view and presenter. The view shows leave hours, a detail, examine and
 * copy data, a record, a leave list and leave types, plus submitting, refreshing, success, failure
 * and two empty states. The presenter loads the detail by style id or by person id and id, and
 * loads records by page.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.LeaveEntity;
import com.company.lepayTeacher.model.entity.LeaveHourEntity;
import com.company.lepayTeacher.model.entity.TeacherLeaveDetailInfo;
import com.company.lepayTeacher.model.entity.TeacherLeaveExamine;
import com.company.lepayTeacher.model.entity.TeacherLeaveExamineAndCopy;
import com.company.lepayTeacher.model.entity.TeacherLeaveRecord;
import com.company.lepayTeacher.model.entity.TeacherLeaveType;

import java.util.List;

public interface TeacherLeaveContract {
    interface TeacherLeaveView extends LoadingView {
        void showLeaveHours(LeaveHourEntity hours);
        void showLeaveDetail(TeacherLeaveDetailInfo detail);
        void showLeaveExamine(TeacherLeaveExamine examine);
        void showLeaveExamineCopy(TeacherLeaveExamineAndCopy data);
        void showLeaveRecord(TeacherLeaveRecord record);
        void showLeaveList(List<LeaveEntity> list);
        void showLeaveTypes(List<TeacherLeaveType> types);
        /**
         * Submitting and refreshing each come as a show and hide pair.
         */
        void showLeaveSubmitting();
        void hideLeaveSubmitting();
        void showLeaveSuccess();
        void showLeaveFailure();
        void showLeaveEmpty();
        void showLeaveEmptyList();
        void showLeaveRefreshing();
        void hideLeaveRefreshing();
    }

    interface TeacherLeavePresenter extends BasePresenter<TeacherLeaveView> {
        void loadLeaveDetail(int styleId);
        void loadLeaveDetailInfo(String personId, int id);
        /**
         * Records are paged by page number alone; no page size is passed.
         */
        void loadLeaveRecords(int page);
    }
}
