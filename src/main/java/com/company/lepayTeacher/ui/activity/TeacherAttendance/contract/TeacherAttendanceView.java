/*
 * View type for attendance queries that adds nothing beyond LoadingView's methods.
 */
package com.company.lepayTeacher.ui.activity.TeacherAttendance.contract;

import com.company.lepayTeacher.base.LoadingView;

public interface TeacherAttendanceView extends LoadingView
{
	
}
