/*
 * Pairs a class-score view with its presenter. The presenter fetches a class score list for a
 * grade, week, record date and id, and submits scores with a total and date. The view receives the
 * model together with its TypesBean list, or an empty state, an error, or a submit success notice.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.educationEvaluationClassScoreListModel;

import java.util.List;

public interface ClassScoreContract {

    interface ClassScoreView extends LoadingView {

        /**
         * The types list is passed separately from the model that contains it, and it is the same
         * element type that submitClassScore later sends back.
         */
        void showClassScore(educationEvaluationClassScoreListModel educationEvaluationClassScoreList,List<educationEvaluationClassScoreListModel.ListBean.TypesBean> types);

        void showEmpty();

        void showError();

        void submitSuccess();
    }


    interface ClassScorePresenter extends BasePresenter<ClassScoreView> {

        void getClassScoreList(Activity activity, String gradeId, String week, String recordDate, String id);

        void submitClassScore(Activity activity, String currentWeek, int totalScore, String evaluationDate, String weekName, List<educationEvaluationClassScoreListModel.ListBean.TypesBean> types);
    }

}
