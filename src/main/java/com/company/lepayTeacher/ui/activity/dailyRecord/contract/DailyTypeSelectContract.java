/*
 * Defines the view and presenter pair for choosing a record type: the presenter loads the user's
 * classes, then daily types and students for a chosen class. Results reach the view through
 * showClasses2 and showDailyTypes, followed by the matching load-finished call.
 */
package com.company.lepayTeacher.ui.activity.dailyRecord.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.UserClassListMode;
import com.company.lepayTeacher.model.entity.dailyRecord.DailyType;

import java.util.List;

/**
 * 记录类型选择
 */

public interface DailyTypeSelectContract {
    interface DailyTypeSelectPresenter extends BasePresenter<DailyTypeSelectView> {
        void loadUserClasses(Activity context);

        /**
         * Paged by pageIndex, and results go to the ErrorCallback rather than to the view.
         */
        void loadDailyStudents(Activity context, String classId, String dailyId, int pageIndex, ErrorCallback cb);

        void loadDailyTypes(Activity context, String classId);

        /**
         * Same request as loadDailyTypes, but the typed result goes to the caller's callback
         * instead of showDailyTypes.
         */
        void loadDailyTypesWithCallback(Activity context, String classId, ErrorCallback<Result<List<DailyType>>> cb);
    }

    interface DailyTypeSelectView extends LoadingView {
        void showClasses2(List<UserClassListMode> data);

        void showDailyTypes(List<DailyType> data);
        void onClassesLoadFinished();
        void onDailyTypesLoadFinished();
    }
}
