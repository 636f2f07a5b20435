/*
 * Loads one approval detail record and shows it, or an error, in the attached view. Each
 * loadApprobalDetail call cancels any earlier request, shows loading over the supplied
 * EmptyLayout, then enqueues the request; every callback hook hides loading after reporting.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.specialApply.SpecialApprobalDetailModel;
import com.company.lepayTeacher.ui.activity.OffCampusApply.contract.SpecialApprobalContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import okhttp3.Headers;

import retrofit2.Call;

public class SpecialApprobalDetailPresenter extends BasePresenter2<SpecialApprobalContract.ApprobalPresenter> implements SpecialApprobalContract.ApprobalView {

    /**
     * Supplied by the screen and passed to showLoading, so the loading state is drawn in this
     * layout.
     */
    private EmptyLayout emptyLayout;
    private Call<Result<SpecialApprobalDetailModel>> call;

    /**
     * The layout is fixed for the presenter's lifetime; loads do not take one.
     */
    public SpecialApprobalDetailPresenter(EmptyLayout emptyLayout){
        this.emptyLayout = emptyLayout;
    }
    public void loadApprobalDetail(Activity activity, String applyType, long recordId){
        // A request still running is cancelled so an older response cannot replace a newer one.
        if(null != call && !call.isCanceled()){
            call.cancel();
            call = null;
        }
        view.showLoading("加载中...", emptyLayout);
        call = RetrofitClients.ApiService.getSpecialApprobalDetail(applyType,recordId);
        call.enqueue(new ErrorCallback<Result<SpecialApprobalDetailModel>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers rawResponse, Result<SpecialApprobalDetailModel> result) {
                // The detail is shown before loading is hidden, so the layout never flashes empty
                // in between.
                view.showDetail(result.getDetail());
                view.hideLoading();
                return false;
            }

            @Override
            public boolean handleGeneralError(int code, Headers rawResponse, Result.Error error) {
                view.showLoadError();
                view.hideLoading();
                return super.handleGeneralError(code, rawResponse, error);
            }

            @Override
            public boolean onCancelled() {
                // Any cancelled request, including one cancelled by a newer call to
                // loadApprobalDetail, is shown as a load error.
                view.showLoadError();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                view.hideLoading();
                super.onUnhandled();
            }
        });
    }
}
