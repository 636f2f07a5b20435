package com.company.lepayTeacher.ui.activity.classEvaluation.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.classEvaluationHomeListModel;
import com.company.lepayTeacher.model.entity.classEvaluationScoreHomeListModel;
import com.company.lepayTeacher.model.entity.classEvaluationWeekInfoModel;

import java.util.List;

public interface ClassEvaluationHomeContract {

    /**
     * Callbacks for the class evaluation home screen, covering the home list, score list,
     * statistics and week header.
     */
    interface View2 extends LoadingView {
        void showHomeList(List<classEvaluationHomeListModel> details);
        void showHomeListError();
        /**
         * Statistics arrive as an untyped Result<Object>, so the view decides how to read the
         * payload.
         */
        void showStatisticsDetails(Result<Object> statisticsDetails);
        void showScoreHomeListError();
        void showScoreHomeList(List<classEvaluationScoreHomeListModel> details);
        /**
         * Kept apart from showHomeListError so that having nothing to evaluate is not reported as
         * a failure.
         */
        void showNoEvaluationData();//暂无可评价数据
        void showWeekInfoError();
        void showWeekInfo(Result<List<classEvaluationWeekInfoModel>> weekInfo);

    }

    /**
     * Empty marker interface; it declares no methods beyond BasePresenter.
     */
    interface Presenter extends BasePresenter {
    }
}
