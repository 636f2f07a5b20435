/*
 * Defines how the class evaluation statistics screen is loaded: the presenter fetches one
 * statistics model for a card, school and type, and the view either shows it or reports a load
 * failure.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.classEvaluationStatisticsModel;

/**
 * 班级评价统计
 */
public interface ClassEvaluationStatisticsContract {
    interface View2 extends LoadingView {
        //显示班级评价统计
        void showStatistics(classEvaluationStatisticsModel classevaluationStatistics);
        //加载失败
        void showLoadError();

    }

    interface Presenter extends BasePresenter<View2> {
        void loadStatistics(Activity activity, String cardId, int schoolId, int typeId);
    }

}
