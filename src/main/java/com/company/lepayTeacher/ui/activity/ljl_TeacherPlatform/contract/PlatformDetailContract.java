/*
 * The presenter loads an outcome's detail and its content list by outcome and type id, and submits
 * edited contents together with several integer flags. Detail and contents each have their own
 * failure callback on the view, plus shared empty and error states.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.teacherPlatformDeatilModel;

import java.util.List;

public interface PlatformDetailContract {
    interface Presenter extends BasePresenter<View2> {
        void loadContents(String outcomeId, int typeId, Activity activity);

        void loadDetail(String teacherId, String outcomeId, Activity activity);

        /**
         * Sends the full content list as one batch with the work id, and reports no success
         * callback to the view.
         */
        void submitContents(String workId, int preview, int copyright, String typeDesc, int status,
                int confirmStatus, List<teacherPlatformDeatilModel.ContentsBean> contentBeanList, Activity activity);
    }

    interface View2 extends LoadingView {
        void showContentsFailed();

        void showDetail(teacherPlatformDeatilModel detail);

        void showContents(List<teacherPlatformDeatilModel.ContentsBean> list);

        void showDetailFailed();

        void showEmpty();

        void showError();
    }
}
