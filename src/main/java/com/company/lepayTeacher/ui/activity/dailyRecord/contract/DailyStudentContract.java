/*
 * Defines the contract used by DailyRecordTypeListActivity, whose view adds nothing to
 * LoadingView; types arrive through the ErrorCallback.
 */
package com.company.lepayTeacher.ui.activity.dailyRecord.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.api.ErrorCallback;

public interface DailyStudentContract {
    interface DailyStudentView extends LoadingView {

    }

    interface DailyStudentPresenter extends BasePresenter<DailyStudentView> {
        /**
         * The activity passes -1 as studentId when recording for a group of students.
         */
        void loadDailyTypes(Activity context, long studentId, String classId, ErrorCallback cb);
    }
}
