package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.LoadingView;

/**
 * View of the attendance statistics screens; it adds nothing to LoadingView.
 */
public interface AttendanceStatView extends LoadingView {
}
