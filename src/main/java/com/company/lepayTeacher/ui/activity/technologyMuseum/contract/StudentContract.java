/*
 * Pairs an empty View2, a BasePresenter typed on Presenter, with Presenter, a LoadingView that
 * receives students as studentListModel items or a failure notice.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.studentListModel;

import java.util.List;

public interface StudentContract {

    interface View2 extends BasePresenter<Presenter> {

    }

    interface Presenter extends LoadingView {

        void showStudentsFailed();

        void showStudents(List<studentListModel> model);

    }

}
