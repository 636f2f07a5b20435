/*
 * Loading view contract with no members beyond those of LoadingView.
 */
package com.company.lepayTeacher.ui.activity.attendanceV2.contract;

import com.company.lepayTeacher.base.LoadingView;

public interface DetailPresenterContract extends LoadingView {
}
