/*
 * Fetches one page of class attendance for a date and hands every outcome to a caller-supplied
 * ErrorCallback. Each call to loadClassAttendance first deals with any request still held in the
 * call field. It then enqueues a new Retrofit call and forwards each hook of its own ErrorCallback
 * to the caller unchanged.
 */
package com.company.lepayTeacher.ui.activity.attendanceV2.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.attendanceV2.ClassAttendanceEntity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.attendanceV2.contract.ClassAttendanceView;
import com.company.lepayTeacher.ui.activity.attendanceV2.contract.DetailPresenterContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class ClassAttendancePresenter extends BasePresenter2<DetailPresenterContract> implements ClassAttendanceView {
    private Call<Result<List<ClassAttendanceEntity>>> call;
    public void loadClassAttendance(Activity ctx, String date, int pageIdx, ErrorCallback callback) {
        // Releases the previous request before starting another, cancelling it unless it is
        // already cancelled; afterwards the field holds only the newest call.
        if (call != null) {
            if (!call.isCanceled()) {
                call.cancel();
            }
            call = null;
        }
        // The current card id from UserStore is sent as the token argument.
        String token = UserStore.getInstance(ctx.getApplicationContext()).getCurrentCardId();
        // Page size is fixed at 20 for each page index.
        call = RetrofitClients.apiService.getClassAttendance(token, date,pageIdx, 20);
        call.enqueue(new ErrorCallback<Result<List<ClassAttendanceEntity>>>(ctx) {
            // Returns true after forwarding. The success hook returns false, and the error hooks
            // return whatever the base ErrorCallback's own handling returns.
            @Override
            public boolean onCancelled() {
                callback.onCancelled();
                return true;
            }

            @Override
            public boolean onResultSuccess(int code, Headers header, Result<List<ClassAttendanceEntity>> result) {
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
