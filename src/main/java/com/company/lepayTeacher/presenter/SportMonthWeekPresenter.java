/*
 * Fetches a weekly or monthly sports summary for a user at a given timestamp and passes it to the
 * view supplied to the constructor. Both periods share one Call field, so any new request cancels
 * the pending one whatever its period. A loading message is shown for every request, and both
 * failure paths reset the view's state.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.SportsMonthContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.SpoMonAndWeekItem;

import okhttp3.Headers;
import retrofit2.Call;

public class SportMonthWeekPresenter extends BasePresenter2<SportsMonthContract.SportsMonthView> implements SportsMonthContract.SportsMonthPresenter {
    private Call<Result<SpoMonAndWeekItem>> monthWeekCall;
    private Activity activity;
    /**
     * Hides the inherited view field, so the callbacks use this one.
     */
    private SportsMonthContract.SportsMonthView view;

    public SportMonthWeekPresenter(Activity activity, SportsMonthContract.SportsMonthView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Example: type 1 calls getSportsWeekData, while 2, 0 or any other value calls
     * getSportsMonthData; userId and timestamp are forwarded unchanged.
     */
    @Override
    public void loadSportsMonth(String userId, String timestamp,int type) {
        if(monthWeekCall!=null&&!monthWeekCall.isCanceled()){
            monthWeekCall.cancel();
            monthWeekCall = null;
        }
        if(type == 1){ //分别请求周、月数据
            monthWeekCall = RetrofitClients.authService.getSportsWeekData(userId,timestamp);
        } else {
            monthWeekCall = RetrofitClients.authService.getSportsMonthData(userId,timestamp);
        }
        view.showLoading(activity.getString(R.string.common_loading));
        monthWeekCall.enqueue(new ErrorCallback<Result<SpoMonAndWeekItem>>(activity){
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<SpoMonAndWeekItem> body) {
                // The detail is passed on as received, null included, before the base success
                // handling.
                view.showSportsMonth(body.getDetail());
                return super.onResultSuccess(code, headers, body);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                view.resetState();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.resetState();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                // The base hook runs before the loading message is hidden.
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }
}
