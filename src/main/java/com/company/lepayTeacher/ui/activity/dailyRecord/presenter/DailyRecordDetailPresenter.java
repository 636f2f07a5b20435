/*
 * Loads the details of one daily activity and deletes an activity, both for the card id held in
 * the user store. Each method cancels its own previous request, shows loading, and enqueues a call
 * whose callback updates the ActivityDetailView. The two requests are kept in separate fields, so
 * a delete does not cancel a pending detail load.
 */
package com.company.lepayTeacher.ui.activity.dailyRecord.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.dailyRecord.TodayActivitieDetail;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.dailyRecord.contract.ActivityDetailContract;

import okhttp3.Headers;

import retrofit2.Call;

public class DailyRecordDetailPresenter extends
        BasePresenter2<ActivityDetailContract.ActivityDetailView> implements ActivityDetailContract.ActivityDetailPresenter {
    /**
     * The latest detail request, kept so that a reload can cancel it before starting a new one.
     */
    private Call<Result<TodayActivitieDetail>> detailCall;
    private Call<Result<Boolean>> deleteCall;

    /**
     * 查看活动详情
     */
    @Override
    public void loadTodayActivityDetail(final Activity context, long itemId, String activityId) {
        if (this.detailCall != null && !this.detailCall.isCanceled()) {
            this.detailCall.cancel();
            this.detailCall = null;
        }
        this.view.showLoading(context.getString(R.string.common_loading));

        // Both the numeric item id and the string activity id are sent as given; the presenter
        // checks neither of them.
        this.detailCall = RetrofitClients.ApiService.getTodayActivityDetail(UserStore.getInstance(context
                .getApplicationContext()).getCurrentCardId(), itemId, activityId);
        this.detailCall.enqueue(new ErrorCallback<Result<TodayActivitieDetail>>(context) {
            @Override
            public boolean onResultSuccess(int resultCode, Headers headers,
                                           Result<TodayActivitieDetail> response) {
                // A successful response with no detail leaves the view unchanged, so null is never
                // passed to showDetail.
                final TodayActivitieDetail detail = response.getDetail();
                if (detail != null) {
                    view.showDetail(detail);
                }
                // Returns false directly instead of the base class result.
                return false;
            }

            @Override
            public void onUnhandled() {
                // The view is told the load finished before the indicator is hidden; this hook is
                // the only place the detail request hides loading.
                view.onDetailLoadFinished();
                view.hideLoading();
            }
        });
    }


    /**
     * 删除当前活动
     */
    @Override
    public void deleteActivity(final Activity activity, final String activityId) {
        if (deleteCall != null && !deleteCall.isCanceled()) {
            deleteCall.cancel();
            deleteCall = null;
        }

        view.showLoading(activity.getString(R.string.common_loading));

        // The activity id is a final parameter so that the anonymous callback can still use it
        // after the request returns.
        deleteCall = RetrofitClients.ApiService.deleteActivity(UserStore.getInstance(activity.getApplicationContext()).getCurrentCardId(), activityId);
        deleteCall.enqueue(new ErrorCallback<Result<Boolean>>(activity) {
            @Override
            public boolean onResultSuccess(int resultCode, Headers headers, Result<Boolean> response) {
                view.showError(activityId);
                return false;
            }

            @Override
            public void onUnhandled() {
                view.hideLoading();
            }
        });

    }
}
