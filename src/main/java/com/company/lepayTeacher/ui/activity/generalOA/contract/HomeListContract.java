/*
 * Declares the home-list view and presenter types. The view only receives submit outcomes, and
 * showSubmitSuccess gets back the review state the caller passed to submitReview.
 */
package com.company.lepayTeacher.ui.activity.generalOA.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

public interface HomeListContract {
    interface HomeListView extends LoadingView {
        void showSubmitError();

        void showSubmitSuccess(int reviewState);
    }

    interface HomeListPresenter extends BasePresenter<HomeListView> {

    }
}
