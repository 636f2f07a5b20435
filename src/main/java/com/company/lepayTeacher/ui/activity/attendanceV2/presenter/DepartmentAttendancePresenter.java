/*
 * Fetches one page of department attendance for a date and relays each response hook to a
 * caller-provided ErrorCallback. loadDepartmentAttendance cancels and clears any previous request
 * held in call. It builds the new request with the current card id as token and a page size of 20,
 * then enqueues it.
 */
package com.company.lepayTeacher.ui.activity.attendanceV2.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.attendanceV2.DepartmentAttendanceEntity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.attendanceV2.contract.ClassAttendanceView;
import com.company.lepayTeacher.ui.activity.attendanceV2.contract.DetailPresenterContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class DepartmentAttendancePresenter extends BasePresenter2<DetailPresenterContract> implements ClassAttendanceView {
    private Call<Result<List<DepartmentAttendanceEntity>>> call;

    public void loadDepartmentAttendance(Activity ctx, String date, int pageIdx, ErrorCallback callback) {
        // Clearing the old request first keeps a single tracked request per presenter.
        if (call != null) {
            if (!call.isCanceled()) {
                call.cancel();
            }
            call = null;
        }
        String token = UserStore.getInstance(ctx.getApplicationContext()).getCurrentCardId();
        // The request carries token, date, pageIdx and 20, in that order.
        call = RetrofitClients.apiService.getDepartmentAttendance(token, date, pageIdx, 20);
        call.enqueue(new ErrorCallback<Result<List<DepartmentAttendanceEntity>>>(ctx) {
            // Each override calls the matching method on callback before it returns, so the caller
            // sees cancellation, success, token expiry, general errors, request failures and
            // unhandled outcomes.
            @Override
            public boolean onCancelled() {
                callback.onCancelled();
                return true;
            }

            @Override
            public boolean onResultSuccess(int code, Headers header, Result<List<DepartmentAttendanceEntity>> result) {
                callback.onResultSuccess(code, header, result);
                return false;
            }

            // Token expiry and the other errors run the base ErrorCallback's handling after the
            // caller's, and return its result.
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
