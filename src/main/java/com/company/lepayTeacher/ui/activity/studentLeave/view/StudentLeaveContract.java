/*
 * Pairs the leave screen's view callbacks with its presenter type. For leave types, classes and
 * students the view gets one data method and one error method each. Submission gets a success and
 * an error method, and the upload token has a single method. Loading display comes from
 * LoadingView, and the presenter interface adds nothing to BasePresenter.
 */
package com.company.lepayTeacher.ui.activity.studentLeave.view;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.LeaveType;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.StudentLeaveClassListType;
import com.company.lepayTeacher.model.entity.UserClassStudentListMode;

import java.util.List;

public interface StudentLeaveContract {
    interface StudentLeaveView extends LoadingView {

        void showLeaveTypes(List<LeaveType> leaves);

        void showLeaveTypesError();

        void showLeaveClasses(List<StudentLeaveClassListType> classes);

        void showLeaveClassesError();

        void showStudentList(List<UserClassStudentListMode> students);

        void showStudentListError();

        void onSubmitSuccess();

        void onSubmitError();

        /**
         * Receives the upload token. It has no error counterpart in this view.
         */
        void onQiniuTokenLoaded(QiUpToken tokenModel);
    }

    interface StudentLeavePresenter extends BasePresenter<StudentLeaveView> {

    }
}
