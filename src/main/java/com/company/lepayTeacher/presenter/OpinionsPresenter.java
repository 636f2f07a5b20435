/*
 * Loads pages of opinions and changes an opinion's status, reporting to an OpinionsListView given
 * at construction. Each request is built with the current card id from UserStore, its Call is
 * passed to the view before being enqueued, and results go back to the view. Nothing is stored or
 * cancelled, so overlapping requests run independently.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.OpinionsEntity;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.contract.OpinionsContract;
import com.company.lepayTeacher.ui.contract.OpinionsListView;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

/**
 * 意见列表
 */
public class OpinionsPresenter implements OpinionsContract {

    private final Activity activity;

    /**
     * Fixed at construction; both requests report only to this view.
     */
    private final OpinionsListView view;

    public OpinionsPresenter(Activity activity, OpinionsListView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void loadOpinions(final int page, int size, final int status, int type) {

        // page, size and type are sent to the server; status is not sent and is only passed back
        // to showOpinions alongside the returned list.
        final Call<Result<List<OpinionsEntity>>> con = RetrofitClients.authService
                .getOpinions(page, size, type, UserStore.get(activity).getCurrentCardId());
        view.loadOpinions(con);
        con.enqueue(new ErrorCallback<Result<List<OpinionsEntity>>>(activity) {
            @Override
            @SuppressWarnings("unchecked")
            public boolean onResultSuccess(int code, Headers headers, Result<List<OpinionsEntity>> result) {
                List<OpinionsEntity> detail = result.getDetail();
                view.showOpinions(detail, status);
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                // Both error paths hide the loading indicator before the superclass handles the
                // error.
                view.hideLoading();
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.hideLoading();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.showLoading();
            }


        });
    }

    @Override
    public void loadOpinionDetail(final int id, String status) {
        // Sends the new status string for opinion id together with the current card id; the Call
        // goes to the view's deleteOpinion before it is enqueued.
        Call<Result<String>> result = RetrofitClients.authService.changeOpinionStatus(id, status, UserStore.get(activity).getCurrentCardId());
        view.deleteOpinion(result);
        result.enqueue(new ErrorCallback<Result<String>>(activity) {
            @Override
            @SuppressWarnings("unchecked")
            public boolean onResultSuccess(int code, Headers headers, Result<String> result) {
                // On success the reply's string detail goes to showOpinionError.
                String detail = result.getDetail();
                view.showOpinionError(detail);
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.showEmpty();
            }
        });
    }

}
