/*
 * Loads a class's attendance list for one date and submits a single attendance state change, each
 * as a Retrofit call that carries the current card id read from UserStore. Each operation keeps
 * its latest call in its own field and cancels a pending call of the same kind before enqueueing a
 * new one. Results reach the view only through the callbacks: the loaded list goes to
 * showAttendanceList, and each overridden submit outcome reports through showAttendanceState with
 * a success flag plus the oid and state it was sent for.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.GeneralAttendanceEntity;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.contract.GeneralAttendanceContract;

import java.util.List;

import retrofit2.Call;

public class AttendancePresenter extends BasePresenter2<GeneralAttendanceContract.GeneralAttendanceView> implements GeneralAttendanceContract.GeneralAttendancePresenter {

    /**
     * 考勤信息
     */

    private Call<Result<List<GeneralAttendanceEntity>>> attendanceCall = null;
    /**
     * Holds only the newest submit call; an earlier one is cancelled when submitAttendance runs
     * again.
     */
    private Call<Result<String>> submitCall = null;

    @Override
    public void loadAttendance(Activity activity, String classId, String date) {

        // Cancelling the pending load first means a response for an earlier class or date can no
        // longer reach showAttendanceList once a newer request starts.
        if(attendanceCall!=null && !attendanceCall.isCanceled()){
            attendanceCall.cancel();
            attendanceCall = null;
        }

        // The card id is read from UserStore on each call, so a card switch between calls is
        // picked up by the next request.
        attendanceCall = RetrofitClients.authService.getGeneralAttendance(classId,date,UserStore.getInstance(activity).getCurrentCardId());

        attendanceCall.enqueue(new ErrorCallback<Result<List<GeneralAttendanceEntity>>>(activity){

            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers headers, Result<List<GeneralAttendanceEntity>> body) {
                view.showAttendanceList(body.getDetail());
                return super.onResultSuccess(code, headers, body);
            }

            @Override
            public boolean onCancelled() {
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                // The ErrorCallback default runs first; the view then hides its loading dialog and
                // calls showAttendanceLoading.
                super.onUnhandled();
                view.hideLoading();
                view.showAttendanceLoading();
            }
        });
    }

    /**
     * 提交考勤
     */

    @Override
    public void submitAttendance(Activity activity, final int oid, final int state) {

        // A replaced submit keeps its own captured oid and state in its callback, so any report it
        // still makes names the item it was sent for.
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }

        submitCall = RetrofitClients.authService.submitAttendanceState(oid,state,UserStore.getInstance(activity).getCurrentCardId());

        submitCall.enqueue(new ErrorCallback<Result<String>>(activity) {

            @Override
            public boolean handleTokenExpired(int code, okhttp3.Headers headers, Result.Error error) {
                // Failure is reported to the view before the base class handles the expired token.
                view.showAttendanceState(false,oid,state);
                return super.handleTokenExpired(code, headers, error);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers headers, Result.Error error) {
                view.showAttendanceState(false,oid,state);
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t,Result.Error eror) {
                view.showAttendanceState(false,oid,state);
                return super.onRequestFailed(t,eror);
            }

            @Override
            public boolean onCancelled() {
                // A cancelled submit counts as a failure, for example one replaced by a newer
                // submitAttendance call.
                view.showAttendanceState(false,oid,state);
                return super.onCancelled();
            }

            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers headers, Result<String> body) {
                view.showAttendanceState(true,oid,state);
                return super.onResultSuccess(code, headers, body);
            }

            // Adds nothing beyond the ErrorCallback default.
            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }

        });
    }

}
