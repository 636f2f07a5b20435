/*
 * Drives a screen that picks a class, lists the class's daily activity types, and pages through
 * the students in an activity. Every request is sent for the card id from the user store. Each
 * method cancels the previous request of its own kind, then shows loading and enqueues a new one.
 * Class results and type results go straight to the view. The student list and the callback form
 * of the type load hand their results to a caller-supplied ErrorCallback instead. loadDailyTypes
 * and loadDailyTypesWithCallback share one field, so either one cancels the other's pending
 * request.
 */
package com.company.lepayTeacher.ui.activity.dailyRecord.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.UserClassListMode;
import com.company.lepayTeacher.model.entity.dailyRecord.DailyStudentListMode;
import com.company.lepayTeacher.model.entity.dailyRecord.DailyType;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.dailyRecord.contract.DailyTypeSelectContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class DailyRecordListPresenter extends
        BasePresenter2<DailyTypeSelectContract.DailyTypeSelectView> implements DailyTypeSelectContract.DailyTypeSelectPresenter {
    /**
     * The pending class-list request, cancelled and replaced on each loadUserClasses call.
     */
    private Call<Result<List<UserClassListMode>>> userClassCall;
    private Call<Result<List<DailyStudentListMode>>> dailyStudentCall;
    /**
     * Shared by both type-loading methods, so only the newest type request of either kind stays
     * live.
     */
    private Call<Result<List<DailyType>>> dailyTypeCall;


    /**
     * 获取班级列表
     */
    @Override
    public void loadUserClasses(final Activity context) {
        if (userClassCall != null && !userClassCall.isCanceled()) {
            userClassCall.cancel();
            userClassCall = null;
        }

        view.showLoading(context.getString(R.string.common_loading));

        userClassCall = RetrofitClients.ApiService.fetchUserClasses(UserStore.getInstance(context.getApplicationContext()).getCurrentCardId());
        userClassCall.enqueue(new ErrorCallback<Result<List<UserClassListMode>>>(context) {
            @Override
            public boolean onResultSuccess(int resultCode, Headers headers, Result<List<UserClassListMode>> response) {
                // The detail list is passed on exactly as returned; no null or empty check is made
                // here.
                view.showClasses2(response.getDetail());
                return false;
            }

            @Override
            public void onUnhandled() {
                // Loading is hidden before the view is told that the class load has finished.
                view.hideLoading();
                view.onClassesLoadFinished();

            }
        });
    }


    /**
     * 参加当前活动的学生列表
     */
    @Override
    public void loadDailyStudents(final Activity context, String classId, String dailyId, final int pageIndex, ErrorCallback cb) {
        if (dailyStudentCall != null && !dailyStudentCall.isCanceled()) {
            dailyStudentCall.cancel();
            dailyStudentCall = null;
        }

        this.view.showLoading(context.getString(R.string.common_loading));
        // The page index becomes a string by concatenation, so page 2 is sent as "2".
        dailyStudentCall = RetrofitClients.ApiService.fetchDailyStudents(UserStore.getInstance(context.getApplicationContext())
                .getCurrentCardId(), classId, dailyId, pageIndex + "");
        dailyStudentCall.enqueue(new ErrorCallback<Result<List<DailyStudentListMode>>>(context) {
            @Override
            public boolean onResultSuccess(int resultCode, Headers headers,
                                           Result<List<DailyStudentListMode>> response) {
                // Each outcome is relayed to the caller's callback first; this success hook then
                // returns false rather than the base result.
                cb.onResultSuccess(resultCode, headers, response);
                return false;
            }

            @Override
            public boolean handleTokenExpired(int resultCode, Headers headers, Result.Error error) {
                // In the error hooks, the caller sees the error first and the base class handling
                // runs after it, and the base result is returned.
                cb.handleTokenExpired(resultCode, headers, error);
                return super.handleTokenExpired(resultCode, headers, error);

            }

            @Override
            public boolean handleGeneralError(int resultCode, Headers headers, Result.Error error) {
                cb.handleGeneralError(resultCode, headers, error);
                return super.handleGeneralError(resultCode, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable errorCause, Result.Error error) {
                cb.onRequestFailed(errorCause, error);
                return super.onRequestFailed(errorCause, error);
            }

            @Override
            public boolean onCancelled() {
                // Cancellation is forwarded to the caller and reported as handled by returning
                // true, without calling the base hook.
                cb.onCancelled();
                return true;
            }

            @Override
            public void onUnhandled() {
                cb.onUnhandled();

                // The caller's hook runs before loading is hidden, so that hook still sees the
                // indicator on screen.
                view.hideLoading();
            }
        });
    }


    /**
     * 获取班级活动
     */
    @Override
    public void loadDailyTypes(final Activity context, String classId) {
        if (dailyTypeCall != null && !dailyTypeCall.isCanceled()) {
            dailyTypeCall.cancel();
            dailyTypeCall = null;
        }

        this.view.showLoading(context.getString(R.string.common_loading));
        // -1L is passed in the student position, where DailyTypePresenter passes a real student
        // id.
        dailyTypeCall = RetrofitClients.ApiService.fetchDailyTypes(UserStore.getInstance(context.getApplicationContext()).getCurrentCardId(), -1L, classId);
        dailyTypeCall.enqueue(new ErrorCallback<Result<List<DailyType>>>(context) {
            @Override
            public boolean onResultSuccess(int resultCode, Headers headers,
                                           Result<List<DailyType>> response) {
                view.showDailyTypes(response.getDetail());
                return false;
            }

            @Override
            public void onUnhandled() {
                // Only the view's finish hook runs here; this presenter does not hide the loading
                // indicator shown above.
                view.onDailyTypesLoadFinished();
            }
        });
    }

    @Override
    public void loadDailyTypesWithCallback(final Activity context, String classId, ErrorCallback<Result<List<DailyType>>> cb) {
        if (dailyTypeCall != null && !dailyTypeCall.isCanceled()) {
            dailyTypeCall.cancel();
            dailyTypeCall = null;
        }

        this.view.showLoading(context.getString(R.string.common_loading));
        dailyTypeCall = RetrofitClients.ApiService.fetchDailyTypes(UserStore.getInstance(context.getApplicationContext()).getCurrentCardId(), -1L, classId);
        // The caller's callback is enqueued directly, so the caller handles both the results and
        // the hiding of the loading indicator.
        dailyTypeCall.enqueue(cb);
    }

}
