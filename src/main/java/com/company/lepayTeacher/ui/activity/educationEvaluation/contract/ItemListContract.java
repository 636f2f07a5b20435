package com.company.lepayTeacher.ui.activity.educationEvaluation.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.classEvaluationWeekInfoModel;
import com.company.lepayTeacher.model.entity.educationEvaluationItemListModel;

import java.util.List;

/**
 * Contract for the item list screen: week info first, then the items for a week.
 */
public interface ItemListContract {

    interface ItemListView extends LoadingView {

        void showLoading8();

        void showWeekInfo(List<classEvaluationWeekInfoModel> list);

        void showItemList(List<educationEvaluationItemListModel> list);

        void hideLoading6();
    }


    /**
     * Adds nothing beyond the base presenter.
     */
    interface ItemListPresenter extends BasePresenter{

    }

}
