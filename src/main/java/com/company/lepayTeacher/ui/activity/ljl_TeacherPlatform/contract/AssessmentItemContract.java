/*
 * Pairs a presenter that loads one assessment item by a long id with a loading-capable view that
 * receives the item through showItem.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.dream.AssessmentItem;

public interface AssessmentItemContract {
    interface Presenter extends BasePresenter<View2> {
        /**
         * The Activity is passed on every call instead of being held by the presenter.
         */
        void loadItem(long id, Activity activity);
    }

    interface View2 extends LoadingView {
        void showItem(AssessmentItem item);
    }
}
