/*
 * Pairs an empty View2, a BasePresenter typed on Presenter, with Presenter, a LoadingView that
 * loads teachers and receives them as teacherListModel items.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.teacherListModel;

import java.util.List;

public interface TeacherContract {

    interface View2 extends BasePresenter<Presenter> {

    }

    interface Presenter extends LoadingView {

        void loadTeachers();

        void showTeachers(List<teacherListModel> model);

    }

}
