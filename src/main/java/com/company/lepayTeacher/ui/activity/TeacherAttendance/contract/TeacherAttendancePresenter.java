/*
 * Presenter type bound to TeacherAttendanceView that adds no methods of its own.
 */
package com.company.lepayTeacher.ui.activity.TeacherAttendance.contract;

import com.company.lepayTeacher.base.BasePresenter;

public interface TeacherAttendancePresenter extends BasePresenter<TeacherAttendanceView> {

}
