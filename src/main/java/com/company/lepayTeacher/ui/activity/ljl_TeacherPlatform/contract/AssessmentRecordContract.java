/*
 * The view receives a single assessment record detail and declares no error callback, so a failed
 * load has no way to reach it.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.dream.AssessmentRecordDetail;

public interface AssessmentRecordContract {
    interface Presenter extends BasePresenter<View2> {
    }

    interface View2 extends LoadingView {
        void showDetail(AssessmentRecordDetail detail);

    }
}
