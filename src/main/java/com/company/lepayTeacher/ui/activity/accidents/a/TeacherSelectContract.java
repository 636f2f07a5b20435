/*
 * Contract for choosing a teacher. The view either receives the loaded teacher list or is told to
 * show its empty state, and it inherits the loading callbacks.
 */
package com.company.lepayTeacher.ui.activity.accidents.a;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.teacherListModel;

import java.util.List;

/**
 * 选择老师页面
 */

public interface TeacherSelectContract {
    interface TeacherSelectContractView extends LoadingView{
        void showTeachers(List<teacherListModel> students);
        void showEmpty();
    }

    interface TeacherSelectContractPresenter extends BasePresenter<TeacherSelectContractView> {
    }
}
