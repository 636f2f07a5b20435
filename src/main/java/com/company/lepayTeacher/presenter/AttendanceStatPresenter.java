/*
 * Fetches one page of attendance statistics for a class, a person, a day type and a date, using
 * the current card id, and hands the response to a callback supplied by the caller, so all result
 * handling lives with the caller.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.gAttendanceStatisticItemEntity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.contract.AttendanceStatView;
import com.company.lepayTeacher.contract.ClassPresenterContract;

import java.util.List;

import retrofit2.Call;

public class AttendanceStatPresenter extends BasePresenter2<AttendanceStatView> implements ClassPresenterContract {

    /**
     * 考勤统计
     */
    public Call<Result<List<gAttendanceStatisticItemEntity>>> statCall = null;

    @Override
    public void loadStatistics(ErrorCallback onRequestCallback, Activity activity, int classId, String personalId, int dayType, int page, String date) {

        // The page size is fixed at 20, so page selects which block of 20 rows comes back;
        // statCall holds only the newest call and is public, so a caller can reach it.
        statCall = RetrofitClients.authService.getAttendanceStatistics(classId, personalId, page, 20, dayType, UserStore.getInstance(activity).getCurrentCardId(), date);

        // The caller's callback receives every outcome; this method adds no view updates of its
        // own.
        statCall.enqueue(onRequestCallback);
    }
}
