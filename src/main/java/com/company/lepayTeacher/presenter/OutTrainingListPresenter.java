/*
 * Loads one page of out-training items for a card and passes it to an OutTrainingListView. The
 * fromRefresh flag decides whether this presenter owns the loading indicator: a refresh load
 * neither shows nor hides it, while any other load shows it at start and hides it in onUnhandled.
 * A still-active earlier page request is cancelled before a new one starts.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.OutTrainingListContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.OutTrainingItem;
import com.company.lepayTeacher.model.entity.Result;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

public class OutTrainingListPresenter extends BasePresenter2<OutTrainingListContract.OutTrainingListView> implements OutTrainingListContract.OutTrainingListPresenterContract {
    private Call<Result<List<OutTrainingItem>>> listCall;
    private Activity activity;

    public OutTrainingListPresenter(Activity activity){
        this.activity = activity;
    }

    /**
     * start and pageCount are passed to getOutTrainingList unchanged; no paging arithmetic happens
     * here.
     */
    public void loadOutTrainingList(String ICCardID, boolean fromRefresh, int start, int pageCount) {
        if (listCall != null && !listCall.isCanceled()) {
            listCall.cancel();
            listCall = null;
        }

        listCall = RetrofitClients.authService.getOutTrainingList(ICCardID, start, pageCount);

        if (!fromRefresh)
            view.showLoading(activity.getString(R.string.common_loading));

        listCall.enqueue(new ErrorCallback<Result<List<OutTrainingItem>>>(activity){

            @Override
            public boolean onResultSuccess(int startCode, Headers rawResponse, Result<List<OutTrainingItem>> validResult) {
                view.onListLoaded(validResult.getDetail());

                return super.onResultSuccess(startCode, rawResponse, validResult);
            }

            // General errors and transport failures both end in onLoadFailed before the superclass
            // handling.
            @Override
            public boolean handleGeneralError(int startCode, Headers rawResponse, Result.Error error) {

                view.onLoadFailed();

                return super.handleGeneralError(startCode, rawResponse, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error errorInfo) {

                view.onLoadFailed();

                return super.onRequestFailed(t, errorInfo);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();

                // fromRefresh is captured by the callback, so hideLoading mirrors the showLoading
                // decision made when the request started; onRefreshFinished is called either way.
                if (!fromRefresh)
                    view.hideLoading();

                view.onRefreshFinished();
            }
        });
    }
}
