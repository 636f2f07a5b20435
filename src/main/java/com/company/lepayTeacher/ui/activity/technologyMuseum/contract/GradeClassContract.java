/*
 * View2 loads a school's grades and classes through an Activity. Presenter, a LoadingView, has
 * matching load calls and receives the results as lists of gradeListModel and classListModel.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.classListModel;
import com.company.lepayTeacher.model.entity.gradeListModel;

import java.util.List;
import android.app.Activity;

public interface GradeClassContract {

    interface View2 extends BasePresenter<Presenter> {
        void loadGrades(Activity activity, String schoolId);
        void loadClasses(Activity activity, String schoolId);

    }

    interface Presenter extends LoadingView {

        void loadGrades();

        void showGrades(List<gradeListModel> model);

        void loadClasses();

        void showClasses(List<classListModel> model);

    }

}
