/*
 * Declares the callbacks a class evaluation detail screen receives: the detail list, a load
 * failure, and a submit success or failure, all on top of the shared loading view.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.classEvaluationClassDetailListModel;

import java.util.List;

/**
 * 班级评价细目
 */
public interface ClassDetailContract {

    interface View2 extends LoadingView {
        //显示班级评价细目列表
        void showClassDetailList(List<classEvaluationClassDetailListModel> classEvaluationClassDetailListModel);
        //加载失败
        void showLoadError();
        //加载提交班级评价成功
        void showSubmitSuccess();
        //加载提交班级评价失败
        void showSubmitError();

    }

    /**
     * Declares no methods; the matching presenter adds its own public load and submit methods.
     */
    interface Presenter extends BasePresenter<View2> {
    }

}
