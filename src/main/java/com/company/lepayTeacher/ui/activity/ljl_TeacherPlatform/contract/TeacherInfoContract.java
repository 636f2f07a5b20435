/*
 * Loading is keyed by a business card id, while saving takes a whole teacherInfoEntity. The view
 * tells an empty load apart from a failed one, but has no save-failure callback.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.teacherInfoEntity;

/**
 * Teacher info contract: loading and saving the teacher's info, with failure and save callbacks.
 */
public interface TeacherInfoContract {
    interface Presenter extends BasePresenter<View2> {
        void loadTeacherInfo(Activity activity, String businessCardId);

        /**
         * Sends the entity as a whole; only success is reported back through showSaveSuccess.
         */
        void saveTeacherInfo(Activity activity, teacherInfoEntity entity);
    }

    interface View2 extends LoadingView {
        void showTeacherInfo(teacherInfoEntity infoEntity);

        void showEmpty();

        void showLoadFailed();

        void showSaveSuccess();
    }
}
