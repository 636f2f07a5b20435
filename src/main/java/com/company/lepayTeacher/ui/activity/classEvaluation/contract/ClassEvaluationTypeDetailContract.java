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
     * Callbacks for the evaluation type list, where an empty result, a load failure and a login
     * problem each have their own method.
     */
    interface View2 extends LoadingView {
        //显示班级评价类型列表
        void showTypeDetailList(List<classEvaluationTypeDetailListModel> classeTypeDetailList);

        //加载失败
        void showLoadError();

        //提交失败
        void showDetailError();

        //暂无班级评价列表数据
        void showEmptyState();

    }

    /**
     * Empty marker interface; it declares no methods beyond BasePresenter.
     */
    interface Presenter extends BasePresenter<View2> {
        void loadTypeDetailList(Activity activity, String cardId, int schoolId, String startDate, String endDate);
        void submitTypeDetails(Activity activity, String cardId, List<classEvaluationTypeDetailListModel.ScoreTypesBean> scoreTypes, int schoolId);
    }

}
