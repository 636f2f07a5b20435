/*
 * Loads one page of notifications and switches the view between loading, list and empty states,
 * working with a SwipeRefreshLayout passed by the caller. listCall holds one request at a time,
 * and a new load cancels a live earlier one. Both error paths show the empty view. onUnhandled
 * stops the refresh spinner, shows the list and hides the loading dialog.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.NewNotification;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.contract.NewNotificationContract;

import okhttp3.Headers;
import retrofit2.Call;

public class NotificationListPresenter extends BasePresenter2<NewNotificationContract.NotificationListView>
        implements NewNotificationContract.NotificationListContract {

    private Activity activity;

    /**
     * Only the newest page request is kept; page, itemSize and type go to the server unchanged.
     */
    private Call<Result<NewNotification>> listCall;

    public NotificationListPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadNotifications(int page, int itemSize, int type, final SwipeRefreshLayout refreshLayout) {

        if(listCall != null && !listCall.isCanceled()) {
            listCall.cancel();
            listCall = null;
        }

        listCall = RetrofitClients.authService.getNewNotifications(page, itemSize, type);

        // The loading dialog is shown only when the pull-to-refresh spinner is not already
        // running.
        if(!refreshLayout.isRefreshing()) {
            view.showLoading(activity.getString(R.string.common_loading));
        }

        listCall.enqueue(new ErrorCallback<Result<NewNotification>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers,
                                           Result<NewNotification> result) {
                view.onNotificationLoaded(result.getDetail());
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers,
                                              Result.Error error) {
                view.showEmpty();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showEmpty();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // The spinner is switched off only if it is running, and the layout is the one
                // captured for this load, so each request clears the layout it was given.
                if(refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
                view.showList();
                view.hideLoading();
            }
        });
    }
}
