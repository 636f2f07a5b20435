/*
 * Declares the attendance view and presenter. The presenter loads attendance for a class id and
 * date and submits a state for one record by oid. The view shows the list, its paging state and a
 * loading state.
 */
package com.company.lepayTeacher.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.GeneralAttendanceEntity;

import java.util.List;

public interface GeneralAttendanceContract {
    interface GeneralAttendanceView extends LoadingView {
        void showAttendanceList(List<GeneralAttendanceEntity> items);
        void showAttendanceState(boolean hasData, int total, int pageSize);
        void showAttendanceLoading();
    }

    interface GeneralAttendancePresenter extends BasePresenter<GeneralAttendanceView> {
        void loadAttendance(Activity activity, String classId, String date);

        void submitAttendance(Activity activity, int oid, int state);
    }
}
