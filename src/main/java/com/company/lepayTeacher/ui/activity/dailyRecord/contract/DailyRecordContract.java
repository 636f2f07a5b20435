package com.company.lepayTeacher.ui.activity.dailyRecord.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

public interface DailyRecordContract {
    /**
     * View side of the daily record screen, adding an empty state and a separate loading state.
     */
    interface DailyRecordView extends LoadingView {
        void showEmpty();
        void showLoading4();
    }

    interface DailyRecordPresenter extends BasePresenter {

    }
}
