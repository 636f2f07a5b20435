/*
 * Adds nothing to LoadingView; it is the view type RecordListPresenter binds to.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract;

import com.company.lepayTeacher.base.LoadingView;

public interface RecordListView extends LoadingView {
}
