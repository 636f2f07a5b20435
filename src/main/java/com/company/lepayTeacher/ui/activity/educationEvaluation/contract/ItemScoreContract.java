/*
 * Pairs an item-score view with its presenter. Scores are fetched for a begin and end time range,
 * class id and id, and submitted for the same range with an evaluation date. The view gets the
 * model plus its TypesBean list, or empty, error or submit success.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.model.entity.educationEvaluationItemScoreListModel;

import java.util.List;

public interface ItemScoreContract {

    interface ItemScoreView extends LoadingView {

        void showItemScore(educationEvaluationItemScoreListModel educationEvaluationItemScoreList,List<educationEvaluationItemScoreListModel.ListBean.TypesBean> types);

        void showEmpty();

        void showError();

        void submitSuccess();
    }


    interface ItemScorePresenter extends BasePresenter<ItemScoreView> {

        void getItemScoreList(Activity activity, String beginTime, String endTime, String classId, String id);

        void submitItemScore(Activity activity, String beginTime, String endTime, String evaluationDate, List<educationEvaluationItemScoreListModel.ListBean.TypesBean> types);
    }

}
