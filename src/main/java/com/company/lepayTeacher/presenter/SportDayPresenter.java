/*
 * Fetches a paged list of daily sports records for a user and shows it in the view passed to the
 * constructor. The user is given on each call rather than stored, and a new load cancels any
 * pending one. Loading feedback is coordinated with a SwipeRefreshLayout, so a load begun during a
 * pull-to-refresh adds no loading dialog, and the spinner is stopped when the request ends.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.SportsDayContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.SpoDayItem;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

public class SportDayPresenter extends BasePresenter2<SportsDayContract.SportsDayView> implements SportsDayContract.SportsDayPresenter {
    private Call<Result<List<SpoDayItem>>> dayCall;
    private Activity activity;
    /**
     * Hides the inherited view field; the callbacks use this constructor-supplied view.
     */
    private SportsDayContract.SportsDayView view;

    public SportDayPresenter(Activity activity, SportsDayContract.SportsDayView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * refresh must be non-null; it is read now and again in onUnhandled after the request.
     */
    @Override
    public void loadSportsDay(String userId,int page, int pageSize, SwipeRefreshLayout refresh){
        if(dayCall!=null&&!dayCall.isCanceled()){
            dayCall.cancel();
            dayCall = null;
        }
        dayCall = RetrofitClients.authService.getSportsDayList(userId,page,pageSize);
        // A spinning pull-to-refresh already signals progress, so the dialog is shown only for
        // other loads.
        if(!refresh.isRefreshing()){
            view.showLoading(activity.getString(R.string.common_loading));
        }
        dayCall.enqueue(new ErrorCallback<Result<List<SpoDayItem>>>(activity){
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<List<SpoDayItem>> body) {
                view.showSportsDays(body.getDetail());
                return super.onResultSuccess(code, headers, body);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                // Server errors and transport failures both call showSportsRefreshing.
                view.showSportsRefreshing();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showSportsRefreshing();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // Turns off the spinner started by a pull-to-refresh before hiding the dialog.
                if(refresh.isRefreshing()){
                    refresh.setRefreshing(false);
                }
                view.hideLoading();
            }
        });
    }
}
