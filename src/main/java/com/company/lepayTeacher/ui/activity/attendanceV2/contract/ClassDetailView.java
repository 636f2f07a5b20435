/*
 * Presenter contract typed on AttendanceDetailView, adding no members of its own.
 */
package com.company.lepayTeacher.ui.activity.attendanceV2.contract;

import com.company.lepayTeacher.base.BasePresenter;

public interface ClassDetailView extends BasePresenter<AttendanceDetailView> {
}
