package com.company.lepayTeacher.ui.activity.educationEvaluation.contract;

import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.model.entity.educationEvaluationItemScoreListModel;

import java.util.List;

/**
 * View and presenter contract for the item score screen.
 */
public interface ItemScoreContract {

    interface ItemScoreView extends LoadingView {

        void showLoading6();

        /**
         * Gives the whole model along with the type list for the score columns.
         */
        void showItemScore(educationEvaluationItemScoreListModel educationEvaluationItemScoreList,List<educationEvaluationItemScoreListModel.ListBean.TypesBean> types);

        void hideLoading4();

        void showEmpty();
    }


    /**
     * Adds nothing beyond the base presenter.
     */
    interface ItemScorePresenter extends BasePresenter{

    }

}
