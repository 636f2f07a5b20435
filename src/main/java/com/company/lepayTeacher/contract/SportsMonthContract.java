/*
 * Declares a view that shows one SpoMonAndWeekItem or resets its state, and a presenter that loads
 * that item by student id, status id and type.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.SpoMonAndWeekItem;

public interface SportsMonthContract {
    interface SportsMonthView extends LoadingView {
        void showSportsMonth(SpoMonAndWeekItem item);
        void resetState();
    }

    interface SportsMonthPresenter extends BasePresenter<SportsMonthView> {
        void loadSportsMonth(String studentId, String statusId, int type);
    }
}
