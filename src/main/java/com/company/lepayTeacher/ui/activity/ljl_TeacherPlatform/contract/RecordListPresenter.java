/*
 * Binds BasePresenter to RecordListView and declares nothing further.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract;

import com.company.lepayTeacher.base.BasePresenter;

public interface RecordListPresenter extends BasePresenter<RecordListView> {
}
