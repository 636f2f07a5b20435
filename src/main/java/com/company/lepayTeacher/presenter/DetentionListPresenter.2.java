/*
 * Loads a page of detention items for a user card and type, and works with a SwipeRefreshLayout so
 * that pull-to-refresh and the loading dialog do not both show. The activity given to the
 * constructor supplies the loading text and the ErrorCallback context. A new load cancels any
 * earlier one that is still live.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.DetentionItemContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.DetentionItem;
import com.company.lepayTeacher.model.entity.Result;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

public class DetentionListPresenter extends BasePresenter2<DetentionItemContract.DetentionItemView> implements
        DetentionItemContract.DetentionItemPresenter {


    private Call<Result<List<DetentionItem>>> call;
    private Activity activity;

    public DetentionListPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadDetentions(String userCard, int type, SwipeRefreshLayout layout, int offset, int limit) {
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        call = RetrofitClients.ApiService.getDetentionList(userCard,type, offset, limit);
        // When the user is already pulling to refresh, the layout's own spinner stands in for the
        // loading dialog.
        if (!layout.isRefreshing())
            view.showLoading(activity.getString(R.string.common_loading));

        call.enqueue(new ErrorCallback<Result<List<DetentionItem>>>(activity) {
            @Override
            public boolean onResultSuccess(int i, Headers headers, Result<List<DetentionItem>> dataResult) {
                view.showDetentionItems(dataResult.getDetail());
                return super.onResultSuccess(i, headers, dataResult);
            }

            // Both error paths call showDetentionItemLoading before the base class's handling.
            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error error) {
                view.showDetentionItemLoading();
                return super.handleGeneralError(status, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showDetentionItemLoading();
                return super.onRequestFailed(t, error);
            }

            // Clears whichever indicator was used: the refresh spinner if it is still turning,
            // then the dialog.
            @Override
            public void onUnhandled() {
                super.onUnhandled();
                if (layout.isRefreshing())
                    layout.setRefreshing(false);
                view.hideLoading();
            }
        });
    }
}
