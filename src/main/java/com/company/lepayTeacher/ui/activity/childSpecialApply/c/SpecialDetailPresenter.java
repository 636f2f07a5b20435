/*
 * Loads one SpecialDetailModel by record id and apply id and passes it to the view, or signals
 * showError on a general error. This presenter never calls showLoading itself, so showing loading
 * is left to the caller, but every overridden branch hides it. A new loadDetail cancels any
 * pending request.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply.c;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.specialApply.SpecialDetailModel;
import com.company.lepayTeacher.ui.activity.childSpecialApply.a.SpecialDetailContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import okhttp3.Headers;

import retrofit2.Call;

public class SpecialDetailPresenter extends BasePresenter2<SpecialDetailContract.SpecialDetailView> implements SpecialDetailContract.SpecialDetailPresenterApi {
    private Call<Result<SpecialDetailModel>> call;
    private EmptyLayout emptyLayout;

    public SpecialDetailPresenter(EmptyLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    public void loadDetail(String recordId, long applyId, final Activity context) {
        // Cancelling the previous call means only the latest request reaches showDetail.
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        call = RetrofitClients.authService.fetchSpecialDetail(recordId, applyId);
        call.enqueue(new ErrorCallback<Result<SpecialDetailModel>>(context) {
            @Override
            public boolean onResultSuccess(int code, Headers header, Result<SpecialDetailModel> data) {
                // The detail is shown before loading is hidden, and then the superclass success
                // handling still runs.
                view.showDetail(data.getDetail());
                view.hideLoading();
                return super.onResultSuccess(code, header, data);
            }

            @Override
            public boolean handleGeneralError(int code, Headers header, Result.Error error) {
                // A general error signals the view and hides loading, then falls through to the
                // superclass handling.
                view.showError();
                view.hideLoading();
                return super.handleGeneralError(code, header, error);
            }

            @Override
            public void onUnhandled() {
                // Superclass handling runs first here, and loading is hidden after it.
                super.onUnhandled();
                view.hideLoading();
            }

            @Override
            public boolean onCancelled() {
                // A cancelled request only hides loading and shows no error, so a cancel caused by
                // a newer load leaves the screen as it is.
                view.hideLoading();
                return super.onCancelled();
            }
        });
    }
}
