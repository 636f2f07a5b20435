/*
 * Declares the view and presenter types for the process-detail screen.
 * GeneralOADetailPresenterImpl calls these view methods from its detail, teacher-list and submit
 * requests, and each operation has its own success and error callback. The presenter interface
 * adds nothing to BasePresenter.
 */
package com.company.lepayTeacher.ui.activity.generalOA.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.generalDeatilModel;
import com.company.lepayTeacher.model.entity.teacherListModel;

import java.util.List;

public interface GeneralOADetailContract {
    interface GeneralOADetailView extends LoadingView {
        void showDetailError();

        void showDetail(generalDeatilModel deatilModels);

        void showTeacherList(List<teacherListModel> teacherList);

        void showTeacherListError();

        void showSubmitSuccess();

        void showSubmitError();
    }

    interface GeneralOADetailPresenter extends BasePresenter<GeneralOADetailView>{

    }
}
