package com.company.lepayTeacher.ui.activity.educationEvaluation.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.classEvaluationHomeListModel;
import com.company.lepayTeacher.model.entity.classEvaluationWeekInfoModel;

import java.util.List;

/**
 * Contract for the home list screen: week info plus the class list.
 */
public interface HomeListContract {

    interface HomeListView extends LoadingView {

        void showLoading9();

        void showWeekInfo(List<classEvaluationWeekInfoModel> list);

        void showHomeList(List<classEvaluationHomeListModel> list);

        void hideLoading7();
    }


    /**
     * Adds nothing beyond the base presenter.
     */
    interface HomeListPresenter extends BasePresenter{

    }

}
