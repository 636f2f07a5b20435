package com.company.lepayTeacher.ui.activity.classEvaluation.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.classEvaluationTypeDetailListModel;

import java.util.List;

/**
 * 班级评价类型列表
 */
public interface ClassEvaluationTypeDetailContract {
    /**
     * Callbacks for the evaluation type list, where a load failure, a submit failure and a
     * finished submit each have their own method.
     */
    interface View2 extends LoadingView {
        //显示班级评价类型列表
        void showTypeDetailList(List<classEvaluationTypeDetailListModel> classeTypeDetailList);

        //加载失败
        void showLoadError();

        //提交失败
        void showDetailError();

        //提交成功
        void showEmptyState();

    }

    interface Presenter extends BasePresenter<View2> {
        void loadTypeDetailList(Activity activity, String cardId, int schoolId, String startDate, String endDate);
        void submitTypeDetails(Activity activity, String cardId, List<classEvaluationTypeDetailListModel.ScoreTypesBean> scoreTypes, int schoolId);
    }

}
