/*
 * Loads one SpecialApprobalDetailModel by record id and apply id and moves the view through
 * loading to either showDetail or showError. The EmptyLayout given at construction is passed to
 * showLoading for each request. A new loadDetail cancels any pending one, and every overridden
 * callback branch hides loading.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply.c;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.specialApply.SpecialApprobalDetailModel;
import com.company.lepayTeacher.ui.activity.childSpecialApply.a.SpecialApprobalDetailContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import okhttp3.Headers;

import retrofit2.Call;

public class SpecialApprobalDetailPresenter extends BasePresenter2<SpecialApprobalDetailContract.SpecialApprobalDetailView> implements SpecialApprobalDetailContract.SpecialApprobalDetailPresenterApi {
    private Call<Result<SpecialApprobalDetailModel>> call;
    /**
     * Kept so each request can show its loading state in this layout.
     */
    private EmptyLayout emptyLayout;

    public SpecialApprobalDetailPresenter(EmptyLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    public void loadDetail(final Activity context, String recordId, long applyId) {
        // Cancelling first keeps only the newest request's result on screen.
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        // Loading starts before the request is built, so each callback branch below has to hide
        // it.
        view.showLoading("加载中...", emptyLayout);
        call = RetrofitClients.authService.fetchApplyDetail(recordId, applyId);
        call.enqueue(new ErrorCallback<Result<SpecialApprobalDetailModel>>(context) {
            @Override
            public boolean onResultSuccess(int code, Headers header, Result<SpecialApprobalDetailModel> data) {
                // Only the detail payload of the Result reaches the view.
                view.showDetail(data.getDetail());
                view.hideLoading();
                return false;
            }

            @Override
            public boolean handleGeneralError(int code, Headers header, Result.Error error) {
                view.showError();
                view.hideLoading();
                return super.handleGeneralError(code, header, error);
            }

            @Override
            public boolean onCancelled() {
                // Cancellation is also reported with showError, including when a newer loadDetail
                // cancelled this call.
                view.showError();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                // Hides loading before the superclass handles outcomes that no override took.
                view.hideLoading();
                super.onUnhandled();
            }
        });
    }
}
