package com.company.lepayTeacher.ui.activity.dailyRecord.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

public interface DailyStudentContract {
    /**
     * Adds nothing to LoadingView; it marks which views this contract serves.
     */
    interface DailyStudentView extends LoadingView {

    }

    interface DailyStudentPresenter extends BasePresenter{

    }
}
