/*
 * Declares a schedule sign view that shows a sign record and a schedule total between showing and
 * hiding loading, paired with a presenter that declares no calls of its own.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.ScheduleSignRecord;
import com.company.lepayTeacher.model.entity.ScheduleTotalData;

public interface ScheduleSignContract {
    interface ScheduleSignView extends LoadingView {
        void showSignLoading();
        void showSignRecord(ScheduleSignRecord record);
        void showScheduleTotal(ScheduleTotalData data);
        void hideSignLoading();
    }

    interface ScheduleSignPresenter extends BasePresenter<ScheduleSignView> {
    }
}
