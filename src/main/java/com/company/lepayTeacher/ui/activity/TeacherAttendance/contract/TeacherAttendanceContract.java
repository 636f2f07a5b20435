/*
 * Pairs an attendance-list view, which can show loading, a list of attendance records or an empty
 * state, with a presenter typed to that view.
 */
package com.company.lepayTeacher.ui.activity.TeacherAttendance.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.TeacherAttendanceDataModel;

import java.util.List;

public interface TeacherAttendanceContract {

    interface View2 extends LoadingView {
        void showList(List<TeacherAttendanceDataModel> model);
        void showEmpty();
    }
    interface Presenter extends BasePresenter<View2> {

    }
}
