/*
 * Pairs the home list view with its presenter. Week info loads by school, and the home list loads
 * by school, term, grade and week. Each load reports either a show callback with a list or its own
 * error callback.
 */
package com.company.lepayTeacher.ui.activity.educationEvaluation.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.classEvaluationHomeListModel;
import com.company.lepayTeacher.model.entity.classEvaluationWeekInfoModel;

import java.util.List;

public interface HomeListContract {

    interface HomeListView extends LoadingView {

        void showWeekInfo(List<classEvaluationWeekInfoModel> list);

        void onWeekInfoError();

        void showHomeList(List<classEvaluationHomeListModel> list);

        void onHomeListError();
    }


    interface HomeListPresenter extends BasePresenter<HomeListView> {

        void loadWeekInfo(Activity activity, String schoolId);

        void loadHomeList(Activity activity, String schoolId, String termId, int gradeId, String week);
    }

}
