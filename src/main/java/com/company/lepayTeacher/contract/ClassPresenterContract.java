/*
 * Declares a presenter bound to AttendanceStatView whose one call loads attendance statistics for
 * a class, person, day type, page and date.
 */
package com.company.lepayTeacher.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;

public interface ClassPresenterContract extends BasePresenter<AttendanceStatView> {
    void loadStatistics(ErrorCallback callback, Activity activity, int classId, String personalId, int dayType, int page, String date);
}
