/*
 * The view receives the honor type list or a bare error signal. The presenter adds nothing, so
 * loading is declared on the implementation.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.teacherHonorTypeListModel;

import java.util.List;

public interface HonorTypeContract {
    interface Presenter extends BasePresenter<View2> {
    }

    interface View2 extends LoadingView {
        void showHonorTypes(List<teacherHonorTypeListModel> list);

        void showError();
    }
}
