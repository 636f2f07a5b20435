/*
 * Loads the total figures for a schedule and pages through its sign-in records, sending each
 * result to the sign view inherited from BasePresenter2. Each kind of request has its own call
 * field, and a new load cancels only an earlier uncancelled request of the same kind, so loading a
 * page of records does not stop a totals load. Every load shows the common loading message first
 * and hides it in onUnhandled after the base handling. Each callback override updates the view and
 * then forwards to the base callback.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.ScheduleSignRecord;
import com.company.lepayTeacher.model.entity.ScheduleTotalData;
import com.company.lepayTeacher.contract.ScheduleSignContract;

import retrofit2.Call;

public class ScheduleDetailPresenter extends BasePresenter2<ScheduleSignContract.ScheduleSignView> implements ScheduleSignContract.ScheduleSignPresenter {
    private Activity activity;

    /**
     * Holds the newest totals request, so that a repeat load can cancel it.
     */
    private Call<Result<ScheduleTotalData>> scheduleTotalCall;
    /**
     * Holds the newest sign-record request; each new page request cancels the one before it, so
     * quick paging keeps only the latest request.
     */
    private Call<Result<ScheduleSignRecord>> signRecordCall;


    public ScheduleDetailPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * scheduleId and type are sent unchanged.
     */
    public void loadScheduleTotal(String scheduleId, int type) {
        if (scheduleTotalCall != null && !scheduleTotalCall.isCanceled()) {
            scheduleTotalCall.cancel();
            scheduleTotalCall = null;
        }
        scheduleTotalCall = RetrofitClients.authService.getScheduleTotalData(scheduleId,type);
        view.showLoading(activity.getString(R.string.common_loading));
        scheduleTotalCall.enqueue(new ErrorCallback<Result<ScheduleTotalData>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers raw, Result<ScheduleTotalData> data) {
                // The totals payload goes to showScheduleTotal without checks.
                view.showScheduleTotal(data.getDetail());
                return super.onResultSuccess(code, raw, data);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers raw, Result.Error error) {
                // Both failure paths call showSignLoading before the base handling, whereas the
                // record loader calls hideSignLoading.
                view.showSignLoading();
                return super.handleGeneralError(code, raw, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showSignLoading();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }

    /**
     * lessonIndex, status, pageNum and pageSize are passed through unchanged, so page numbering
     * and page size follow the caller; no page state is kept here.
     */
    public void loadSignRecords(String scheduleId, int lessonIndex, String status, int pageNum, int pageSize) {
        if (signRecordCall != null && !signRecordCall.isCanceled()) {
            signRecordCall.cancel();
            signRecordCall = null;
        }
        signRecordCall = RetrofitClients.authService.getScheduleSignRecords(scheduleId, lessonIndex,status,pageNum,pageSize);
        view.showLoading(activity.getString(R.string.common_loading));
        signRecordCall.enqueue(new ErrorCallback<Result<ScheduleSignRecord>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers raw, Result<ScheduleSignRecord> data) {
                // One ScheduleSignRecord object per page is handed to showSignRecord.
                view.showSignRecord(data.getDetail());
                return super.onResultSuccess(code, raw, data);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers raw, Result.Error error) {
                view.hideSignLoading();
                return super.handleGeneralError(code, raw, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.hideSignLoading();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });

    }
}
