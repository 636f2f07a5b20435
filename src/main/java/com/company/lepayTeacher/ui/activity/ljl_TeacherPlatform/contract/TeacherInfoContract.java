package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.teacherInfoEntity;

/**
 * Teacher info contract; its numbered loading methods are separate from the base loading view
 * methods.
 */
public interface TeacherInfoContract {
    interface Presenter extends BasePresenter {
    }

    interface View2 extends LoadingView {
        void showLoading10();

        void showTeacherInfo(teacherInfoEntity infoEntity);

        void hideLoading9();

        /**
         * Called when no teacher info can be shown.
         */
        void showEmpty();
    }
}
