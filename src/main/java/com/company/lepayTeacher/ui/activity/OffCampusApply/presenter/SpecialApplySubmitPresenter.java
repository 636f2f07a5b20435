/*
 * Sends an apply-related request to ApiRequestFactory.rejectApply and tells the attached view
 * whether it succeeded or failed. Each submitApply cancels any earlier request still in flight
 * before starting a new one, and its callback reports through the view held by BasePresenter2.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.activity.OffCampusApply.contract.SpecialApplySubmitContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class SpecialApplySubmitPresenter extends BasePresenter2<SpecialApplySubmitContract.SubmitPresenter>
implements SpecialApplySubmitContract.SubmitView{
    /**
     * The latest request, kept so a new submit can cancel it.
     */
    private Call<Result<Object>> call;

    public void submitApply(Activity activity, String applyNo, String studentCardId, String reason, String operatorRemark, List<String> files){
        // Cancelling first means only the newest submit can report success or failure.
        if(null != call && !call.isCanceled()){
            call.cancel();
            call = null;
        }
        // Neither the success nor the error hook hides this; onUnhandled is the only hook here
        // that does.
        view.showLoading("加载中...");
        call = ApiRequestFactory.rejectApply(applyNo, studentCardId, reason, operatorRemark, files);
        call.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers rawResponse, Result result) {
                view.onSubmitSuccess();
                return false;
            }

            @Override
            public boolean handleGeneralError(int code, Headers rawResponse, Result.Error error) {
                view.onSubmitFailure();
                return super.handleGeneralError(code, rawResponse, error);
            }

            @Override
            public boolean onCancelled() {
                // Only a newer submit cancels this one, and that submit reports the result.
                return true;
            }

            // This fallback is the only place this presenter calls hideLoading.
            @Override
            public void onUnhandled() {
                view.hideLoading();
                super.onUnhandled();
            }
        });
    }
}
