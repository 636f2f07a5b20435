/*
 * Loads one special application detail and passes it, or a load error, to the attached view. Each
 * loadDetail call cancels any earlier request before enqueuing a new one. This presenter never
 * calls showLoading, so the caller must show loading itself; every callback hook hides it.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.specialApply.SpecialDetailModel;
import com.company.lepayTeacher.ui.activity.OffCampusApply.contract.SpecialDetailContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import okhttp3.Headers;

import retrofit2.Call;

public class SpecialDetailPresenter extends BasePresenter2<SpecialDetailContract.DetailPresenter> implements SpecialDetailContract.DetailView {

    /**
     * Only stored by the constructor; loadDetail does not use it.
     */
    private EmptyLayout emptyLayout;
    private Call<Result<SpecialDetailModel>> call;

    public SpecialDetailPresenter(EmptyLayout emptyLayout){
        this.emptyLayout = emptyLayout;
    }
    /**
     * Unlike the approval presenter, the activity comes last here, after applyType and recordId.
     */
    public void loadDetail(String applyType, long recordId, Activity activity){
        // Cancelling the earlier request keeps an older response from overwriting a newer one.
        if(null != call && !call.isCanceled()){
            call.cancel();
            call = null;
        }
        call = RetrofitClients.ApiService.getSpecialDetail(applyType,recordId);
        call.enqueue(new ErrorCallback<Result<SpecialDetailModel>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers rawResponse, Result<SpecialDetailModel> result) {
                view.showDetail(result.getDetail());
                view.hideLoading();
                // Returns the base class's own handling result rather than a fixed value.
                return super.onResultSuccess(code,rawResponse,result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers rawResponse, Result.Error error) {
                view.showLoadError();
                view.hideLoading();
                return super.handleGeneralError(code, rawResponse, error);
            }

            @Override
            public void onUnhandled() {
                // Here the base handling runs before loading is hidden.
                super.onUnhandled();
                view.hideLoading();
            }

            @Override
            public boolean onCancelled() {
                // A cancelled request only hides loading; no error is shown, unlike the approval
                // detail presenter.
                view.hideLoading();
                return super.onCancelled();
            }
        });
    }


}
