/*
 * Loads one page of a class's per-student attendance for a date, filtered by sign-in and sign-out
 * status codes, and relays every response hook to the caller's ErrorCallback.
 * loadClassStudentAttendance first cancels any request still held in call. It then enqueues a new
 * request and keeps it there, so repeated calls leave only the latest request tracked.
 */
package com.company.lepayTeacher.ui.activity.attendanceV2.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.attendanceV2.ClassStudentAttendanceEntity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.attendanceV2.contract.DepartmentAttendanceView;
import com.company.lepayTeacher.ui.activity.attendanceV2.contract.DetailPresenterContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class ClassStudentAttendancePresenter extends BasePresenter2<DetailPresenterContract> implements DepartmentAttendanceView {
    private Call<Result<List<ClassStudentAttendanceEntity>>> call;


    public void loadClassStudentAttendance(Activity ctx, String date, long classId, int signInStatus, int signOutStatus, int pageIdx, ErrorCallback callback) {
        // cancel is called only when the old call isn't already cancelled, and the field is
        // cleared before it is replaced.
        if (call != null) {
            if (!call.isCanceled()) {
                call.cancel();
            }
            call = null;
        }
        // The current card id from UserStore is passed as the token.
        String token = UserStore.getInstance(ctx.getApplicationContext()).getCurrentCardId();
        // The service receives, in this order, token, date, classId, signInStatus, signOutStatus,
        // pageIdx and a fixed page size of 20.
        call = RetrofitClients.apiService.getClassStudentAttendance(token, date, classId,signInStatus, signOutStatus,pageIdx, 20);
        call.enqueue(new ErrorCallback<Result<List<ClassStudentAttendanceEntity>>>(ctx) {
            @Override
            public boolean onCancelled() {
                callback.onCancelled();
                return true;
            }

            // The result is passed through unchanged, with no reshaping of the list.
            @Override
            public boolean onResultSuccess(int code, Headers header, Result<List<ClassStudentAttendanceEntity>> result) {
                callback.onResultSuccess(code, header, result);
                return false;
            }

            @Override
            public boolean handleTokenExpired(int code, Headers header, Result.Error error) {
                callback.handleTokenExpired(code, header, error);
                return super.handleTokenExpired(code, header, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers header, Result.Error error) {
                callback.handleGeneralError(code, header, error);
                return super.handleGeneralError(code, header, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                callback.onRequestFailed(t, error);
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                callback.onUnhandled();
            }
        });
    }

}
