/*
 * Presenter, a LoadingView, declares loadDepartments with no arguments and showDepartments for the
 * result list. View2, a BasePresenter of Presenter, declares its own loadDepartments, which takes
 * the calling Activity.
 */
package com.company.lepayTeacher.ui.activity.functionV2.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.DepartmentEntity;

import java.util.List;

public interface DepartmentContract {


    interface Presenter extends LoadingView {

        void showDepartments(List<DepartmentEntity> departments);

        void loadDepartments();


    }

    interface View2 extends BasePresenter<Presenter> {

        void loadDepartments(Activity act);
    }
}
