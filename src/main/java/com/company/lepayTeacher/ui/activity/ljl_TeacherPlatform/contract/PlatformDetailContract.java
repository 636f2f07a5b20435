package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.teacherPlatformDeatilModel;

import java.util.List;

/**
 * Platform detail contract; the header detail and its list of contents are delivered through
 * separate calls.
 */
public interface PlatformDetailContract {
    interface Presenter extends BasePresenter {
    }

    interface View2 extends LoadingView {
        void showLoading11();

        void showDetail(teacherPlatformDeatilModel detail);

        void showContents(List<teacherPlatformDeatilModel.ContentsBean> list);

        void hideLoading10();

        void showEmpty();

        void showError();
    }
}
