/*
 * StudentListView declares loading the students of one class id. StudentListPresenter, a
 * LoadingView, receives either the list of ClassStudentEntity or a failure call.
 */
package com.company.lepayTeacher.ui.activity.classNotice.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.cn.ClassStudentEntity;

import java.util.List;

public interface StudentListContract {
    interface StudentListView extends BasePresenter<StudentListPresenter> {
        void loadStudents(String classId, Activity activity);
    }

    interface StudentListPresenter extends LoadingView {
        void showStudentsFailed();

        void showStudents(List<ClassStudentEntity> students);
    }
}
