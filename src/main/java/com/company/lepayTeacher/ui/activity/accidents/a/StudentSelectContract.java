/*
 * Contract for choosing a student. The view either receives the loaded student list or is told to
 * show its empty state, and it inherits the loading callbacks.
 */
package com.company.lepayTeacher.ui.activity.accidents.a;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.studentListModel;

import java.util.List;

/**
 * 选择学生页面
 */

public interface StudentSelectContract {
    interface StudentSelectContractView extends LoadingView{
        void showStudents(List<studentListModel> students);
        void showEmpty();
    }

    interface StudentSelectContractPresenter extends BasePresenter<StudentSelectContractView> {
    }
}
