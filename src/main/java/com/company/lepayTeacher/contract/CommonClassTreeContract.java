/*
 * Declares a view that shows a loading state and then a list of school grade-class tree nodes,
 * with a presenter that declares no calls of its own.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.CommonSchoolGradeClassTreeBean;

import java.util.List;

public interface CommonClassTreeContract {
    interface CommonClassTreeView extends LoadingView {
        void showTreeLoading();
        void showClassTree(List<CommonSchoolGradeClassTreeBean> data);
    }

    interface CommonClassTreePresenter extends BasePresenter<CommonClassTreeView> {
    }
}
