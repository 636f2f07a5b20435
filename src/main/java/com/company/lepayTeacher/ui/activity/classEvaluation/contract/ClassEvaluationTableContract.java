/*
 * Lists the callbacks for the class evaluation table screen: the grid itself, the week header info
 * and the semester header info, each with its own error callback.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.classEvaluationGridtableModel;
import com.company.lepayTeacher.model.entity.classEvaluationSemesterInfoModel;
import com.company.lepayTeacher.model.entity.classEvaluationWeekInfoModel;

import java.util.List;

public interface ClassEvaluationTableContract {

    interface View2 extends LoadingView {
        void showGridTable(classEvaluationGridtableModel classEvaluationGridtableModel);
        void showSemesterInfoError();
        void showGridTableError();
        /**
         * Receives the full Result for week info, while semester info arrives as its unwrapped
         * detail list.
         */
        void showWeekInfo(Result<List<classEvaluationWeekInfoModel>> weekInfo);

        void showWeekInfoError();

        void showSemesterInfo(List<classEvaluationSemesterInfoModel> detail);

    }

    /**
     * Declares no methods; the table presenter exposes its loads as its own public methods.
     */
    interface Presenter extends BasePresenter<View2> {
    }
}
