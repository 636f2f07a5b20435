/*
 * Fetches sleep records for the user fixed at construction: a paged daily list, and a summary for
 * one week or month chosen by type. The two kinds use separate Call fields, so a day request and a
 * summary request can be pending together, while a repeat of either kind cancels its predecessor.
 * The daily list works with a SwipeRefreshLayout: when a pull-to-refresh is already spinning no
 * loading dialog is added, and the spinner is stopped once the request is done.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.SleepDataContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.SleepDayItem;
import com.company.lepayTeacher.model.entity.SleepMonAndWeekItem;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

public class SleepDataPresenter extends BasePresenter2<SleepDataContract.SleepDataView> implements SleepDataContract.SleepDataPresenter {
    private Call<Result<List<SleepDayItem>>> dayCall;
    private Call<Result<SleepMonAndWeekItem>> monthWeekCall;
    private Activity activity;
    /**
     * Hides the inherited view field; all callbacks here use this one.
     */
    private SleepDataContract.SleepDataView view;
    /**
     * Sent with every request and never reassigned, so one presenter serves one user.
     */
    private String userId;

    public SleepDataPresenter(Activity activity, String userId, SleepDataContract.SleepDataView view) {
        this.activity = activity;
        this.view = view;
        this.userId = userId;
    }

    /**
     * refresh must not be null, since it is queried both here and later in the callback; page and
     * pageSize are passed straight to getSleepDayList.
     */
    @Override
    public void loadSleepDay(int page, int pageSize, SwipeRefreshLayout refresh){
        if(dayCall!=null&&!dayCall.isCanceled()){
            dayCall.cancel();
            dayCall = null;
        }
        dayCall = RetrofitClients.authService.getSleepDayList(userId,page,pageSize);
        // Example: on pull-to-refresh isRefreshing() is true, so only the swipe spinner shows; on
        // a first load it is false and the loading dialog appears.
        if(!refresh.isRefreshing()){
            view.showLoading(activity.getString(R.string.common_loading));
        }
        dayCall.enqueue(new ErrorCallback<Result<List<SleepDayItem>>>(activity){
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<List<SleepDayItem>> body) {
                view.showSleepDays(body.getDetail());
                return super.onResultSuccess(code, headers, body);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                view.showRefreshing();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showRefreshing();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // Stops the swipe spinner left running by a pull-to-refresh, then hides the
                // dialog; hideLoading is called even when no dialog was shown.
                if(refresh.isRefreshing()){
                    refresh.setRefreshing(false);
                }
                view.hideLoading();
            }
        });
    }

    /**
     * type 1 selects the weekly endpoint and any other value the monthly one, e.g. 2 or 0 both
     * request the month; timestamp is passed through as given.
     */
    @Override
    public void loadSleepWeek(String timestamp,int type) {
        // Week and month share this field, so asking for a month cancels a week request still
        // pending, and the reverse.
        if(monthWeekCall!=null&&!monthWeekCall.isCanceled()){
            monthWeekCall.cancel();
            monthWeekCall = null;
        }
        if(type==1){ //分别请求周、月数据
            monthWeekCall = RetrofitClients.authService.getSleepWeekData(userId,timestamp);
        } else {
            monthWeekCall = RetrofitClients.authService.getSleepMonthData(userId,timestamp);
        }
        view.showLoading(activity.getString(R.string.common_loading));
        monthWeekCall.enqueue(new ErrorCallback<Result<SleepMonAndWeekItem>>(activity){
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<SleepMonAndWeekItem> body) {
                view.showSleepSummary(body.getDetail());
                return super.onResultSuccess(code, headers, body);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                // Both failure paths call hideRefreshing before the base handling.
                view.hideRefreshing();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.hideRefreshing();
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
