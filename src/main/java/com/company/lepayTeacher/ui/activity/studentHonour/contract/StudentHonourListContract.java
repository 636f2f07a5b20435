/*
 * Declares what a screen listing classes and their students receives: a class list or a failure,
 * and a student list or a failure, with loading control from LoadingView. ListPresenter adds no
 * methods, and StudentHonourListPresenterImpl fills these callbacks from two separate requests.
 */
package com.company.lepayTeacher.ui.activity.studentHonour.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.UserClassListMode;
import com.company.lepayTeacher.model.entity.UserClassStudentListMode;

import java.util.List;

public interface StudentHonourListContract {
    interface ListView2 extends LoadingView {
        //加载班级列表失败
        void onClassListFailed();

        //加载班级列表成功
        void showClassList(List<UserClassListMode> classListMode);

        //加载学生列表失败
        void onStudentListFailed();

        //加载学生列表成功
        void showStudentList(List<UserClassStudentListMode> studentListMode);
    }

    interface ListPresenter extends BasePresenter<ListView2> {
    }
}
