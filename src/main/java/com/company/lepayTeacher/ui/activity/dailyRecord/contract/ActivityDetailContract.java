/*
 * Defines the view and presenter pair for an activity detail screen: the presenter loads one day's
 * activity detail by item id and activity id, or deletes an activity. It reports back through
 * showDetail, showError and onDetailLoadFinished.
 */
package com.company.lepayTeacher.ui.activity.dailyRecord.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.dailyRecord.TodayActivitieDetail;

/**
 * 活动详情
 */
public interface ActivityDetailContract {
    interface ActivityDetailView extends LoadingView {
        void onDetailLoadFinished();
        void showDetail(TodayActivitieDetail item);
        void showError(String showMsg);
    }

    interface ActivityDetailPresenter extends BasePresenter<ActivityDetailView> {
        void loadTodayActivityDetail(Activity context, long itemId, String activityId);

        void deleteActivity(Activity activity, String activityId);
    }
}
