/*
 * Defines the view and presenter pair for writing a daily record: the presenter loads an activity
 * template, then submits a new record or updates one. It tells the view through showEmpty or
 * showSubmitSuccess.
 */
package com.company.lepayTeacher.ui.activity.dailyRecord.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.api.ErrorCallback;

import java.util.List;

public interface DailyRecordContract {
    interface DailyRecordView extends LoadingView {
        void showEmpty();
        void showSubmitSuccess();
    }

    interface DailyRecordPresenter extends BasePresenter<DailyRecordView> {
        void loadActivityTemplate(Activity context, String activityType, String activityId, ErrorCallback cb);

        /**
         * Submit and update take the same parameters in the same order, with ids as longs,
         * editedOn as a string, and media as lists of strings.
         */
        void submitDailyRecord(Activity context, String dailyType, long classId, long studentId, String title, String content, String templateId, String editedOn, List<String> images, List<String> videos);

        void updateDailyRecord(Activity context, String dailyType, long classId, long studentId, String title, String content, String templateId, String editedOn, List<String> images, List<String> videos);
    }
}
