/*
 * Pairs a presenter that loads a class list, and the students of one class by a class id given as
 * a string, with a view. The view receives either list, or a separate failure call for each.
 */
package com.company.lepayTeacher.ui.activity.studentPhotoAlbum.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.UserClassListMode;
import com.company.lepayTeacher.model.entity.UserClassStudentListMode;

import java.util.List;

public interface UserClassContract {
    interface Presenter extends BasePresenter<View2> {
        void loadClassList();
        void loadStudents(String classId);
    }
    interface View2 extends LoadingView {
        void showClassListFailed();
        void showStudentListFailed();
        void showClassList(List<UserClassListMode> userClassListModels);
        void showStudentList(List<UserClassStudentListMode> userClassStudentListModels);
    }
}
