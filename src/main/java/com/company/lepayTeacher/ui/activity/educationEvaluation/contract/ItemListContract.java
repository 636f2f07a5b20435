/*
 * Pairs the item list view with its presenter. Week info loads by school, and item lists load by
 * school, term and grade, with no week argument. Each load has its own show and error callbacks on
 * the view.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.classEvaluationWeekInfoModel;
import com.company.lepayTeacher.model.entity.educationEvaluationItemListModel;

import java.util.List;

public interface ItemListContract {

    interface ItemListView extends LoadingView {

        void showWeekInfo(List<classEvaluationWeekInfoModel> list);

        void onWeekInfoError();

        void showItemList(List<educationEvaluationItemListModel> list);

        void onItemListError();
    }


    interface ItemListPresenter extends BasePresenter<ItemListView> {

        void loadWeekInfo(Activity activity, String schoolId);

        void loadItemList(Activity activity, String schoolId, String termId, int gradeId);
    }

}
