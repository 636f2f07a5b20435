/*
 * Loads one goods item by id with the user's token and shows it on the view, using the EmptyLayout
 * given at construction as the loading container. A pending detail request is cancelled before a
 * new one starts, so a quick switch between ids does not leave the older request running. Loading
 * is hidden on success, general error, cancellation and finish.
 */
package com.company.lepayTeacher.ui.activity.teacherScore.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.teacherScoreGoodDetailModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.teacherScore.contract.GoodDetailContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import okhttp3.Headers;

import retrofit2.Call;

public class GoodDetailPresenter extends BasePresenter2<GoodDetailContract.View2> implements GoodDetailContract.Presenter {

    private Call<Result<teacherScoreGoodDetailModel>> detailCall;
    private EmptyLayout loadingLayout;

    public GoodDetailPresenter(EmptyLayout loadingLayout) {
        this.loadingLayout = loadingLayout;
    }

    /**
     * goodId goes to the service unchanged; no range check is made here.
     */
    public void loadDetail(Activity activity, int goodId) {
        if (detailCall != null && !detailCall.isCanceled()) {
            detailCall.cancel();
            detailCall = null;
        }
        view.showLoading("加载中", loadingLayout);
        detailCall = RetrofitClients.authService.getGoodDetail(UserStore.getInstance(activity).getToken(), goodId);
        detailCall.enqueue(new ErrorCallback<Result<teacherScoreGoodDetailModel>>(activity) {
            @Override
            public boolean onSuccess(int code, Headers header, Result<teacherScoreGoodDetailModel> result) {
                // Only the detail part of the response is passed on, as is; a null detail reaches
                // showDetail as null.
                view.showDetail(result.getDetail());
                view.hideLoading();
                return super.onSuccess(code, header, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers header, Result.Error e) {
                // The error signal comes before hideLoading, so the view can switch to its error
                // state while the overlay is still up.
                view.showError();
                view.hideLoading();
                return super.handleGeneralError(code, header, e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideLoading();
            }

            @Override
            public boolean onCancelled() {
                view.hideLoading();
                return super.onCancelled();
            }
        });
    }
}
