/*
 * Loads the daily activity types available to one student in a class, for the card id from the
 * user store. A single field holds the pending request, and each call cancels it before showing
 * loading and enqueuing a new one. The anonymous callback forwards every outcome to the caller's
 * ErrorCallback while keeping the base class error handling. It hides loading in its unhandled
 * hook.
 */
package com.company.lepayTeacher.ui.activity.dailyRecord.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.dailyRecord.DailyType;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.dailyRecord.contract.DailyStudentContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class DailyTypePresenter extends
        BasePresenter2<DailyStudentContract.DailyStudentView> implements DailyStudentContract.DailyStudentPresenter {
    /**
     * The pending type request; a second load cancels the first, so only the newest result reaches
     * cb.
     */
    private Call<Result<List<DailyType>>> dailyTypeCall;


    /**
     * 获取班级活动
     */
    @Override
    public void loadDailyTypes(final Activity context, long studentId, String classId, ErrorCallback cb) {
        if (dailyTypeCall != null && !dailyTypeCall.isCanceled()) {
            dailyTypeCall.cancel();
            dailyTypeCall = null;
        }

        this.view.showLoading(context.getString(R.string.common_loading));

        // The student id given here goes into the request, where the class-level type list sends
        // -1L in this position.
        dailyTypeCall = RetrofitClients.ApiService.fetchDailyTypes(UserStore.getInstance(context.getApplicationContext()).getCurrentCardId(), studentId, classId);
        dailyTypeCall.enqueue(new ErrorCallback<Result<List<DailyType>>>(context) {
            @Override
            public boolean onResultSuccess(int resultCode, Headers headers,
                                           Result<List<DailyType>> response) {
                // The raw response goes to cb unchanged, and this hook returns false instead of
                // the base result.
                cb.onResultSuccess(resultCode,headers,response);
                return false;
            }

            @Override
            public boolean handleTokenExpired(int resultCode, Headers headers, Result.Error error) {
                cb.handleTokenExpired(resultCode,headers,error);
                // cb runs first and the base handler runs after it, and the base handler's result
                // is returned.
                return super.handleTokenExpired(resultCode, headers, error);

            }

            @Override
            public boolean handleGeneralError(int resultCode, Headers headers, Result.Error error) {
                cb.handleGeneralError(resultCode,headers,error);
                return super.handleGeneralError(resultCode, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable errorCause, Result.Error error) {
                cb.onRequestFailed(errorCause,error);
                return super.onRequestFailed(errorCause, error);
            }

            @Override
            public boolean onCancelled() {
                cb.onCancelled();
                // Cancellation is forwarded to cb and reported as true, without calling the base
                // hook.
                return true;
            }

            @Override
            public void onUnhandled() {
                cb.onUnhandled();
                // cb is told first, and then the indicator shown at the start of the load is
                // hidden.
                view.hideLoading();
            }
        });
    }


}
