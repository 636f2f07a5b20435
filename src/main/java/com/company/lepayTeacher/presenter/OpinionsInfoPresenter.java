/*
 * Submits a comment on an opinion and loads an opinion's info list, reporting to an OpinionsView
 * given at construction instead of a view inherited from a base presenter. Both requests use the
 * current card id from UserStore, and each Call is handed to the view before it is enqueued. A
 * submission's string detail goes to showOpinionError, and the loaded list goes to
 * showOpinionsInfo. No call is stored or cancelled here, so repeated calls run independently of
 * each other.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.OpinionsInfo;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.contract.OpinionsInfoContract;
import com.company.lepayTeacher.ui.contract.OpinionsView;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

/**
 * 改善意见评论
 *
 */
public class OpinionsInfoPresenter implements OpinionsInfoContract {

    private final Activity activity;

    /**
     * Fixed at construction; every result of both requests is delivered here.
     */
    private final OpinionsView view;

    public OpinionsInfoPresenter(Activity activity, OpinionsView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void submitOpinion(int opinionId, String content, int type, int modelId) {
        // Arguments reach the service in the order opinionId, type, content, modelId, card id,
        // which differs from this method's parameter order.
        Call<Result<String>> result = RetrofitClients.authService
                .submitOpinionComment(opinionId, type, content, modelId, UserStore.get(activity).getCurrentCardId());
        view.submitOpinion(result);
        result.enqueue(new ErrorCallback<Result<String>>(activity) {
            @Override
            @SuppressWarnings("unchecked")
            public boolean onResultSuccess(int code, Headers headers, Result<String> result) {
                String detail = result.getDetail();
                view.showOpinionError(detail);
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.showLoading();
            }
        });
    }

    @Override
    public void loadOpinionInfo(final int id) {
        final Call<Result<List<OpinionsInfo>>> result = RetrofitClients.authService.getOpinionsInfo(id, UserStore.get(activity).getCurrentCardId());
        view.loadOpinionsInfo(result);
        result.enqueue(new ErrorCallback<Result<List<OpinionsInfo>>>(activity) {
            @Override
            @SuppressWarnings("unchecked")
            public boolean onResultSuccess(int code, Headers headers, Result<List<OpinionsInfo>> result) {
                // The list detail goes to the view as returned, with no copying or filtering.
                List<OpinionsInfo> detail = result.getDetail();
                view.showOpinionsInfo(detail);
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });

    }
}
