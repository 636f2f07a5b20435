package com.company.lepayTeacher.ui.activity.educationEvaluation.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.educationEvaluationClassScoreListModel;

import java.util.List;

/**
 * View and presenter contract for the class score screen.
 */
public interface ClassScoreContract {

    interface ClassScoreView extends LoadingView {

        void showLoading5();

        /**
         * Gives the whole model along with the type list, so the view can build columns from the
         * types.
         */
        void showClassScore(educationEvaluationClassScoreListModel educationEvaluationClassScoreList,List<educationEvaluationClassScoreListModel.ListBean.TypesBean> types);

        void hideLoading3();

        void showEmpty();
    }


    /**
     * Adds nothing beyond the base presenter.
     */
    interface ClassScorePresenter extends BasePresenter{

    }

}
