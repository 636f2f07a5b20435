package com.company.lepayTeacher.ui.activity.childSpecialApply.c;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.activity.childSpecialApply.a.SubmitContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * Sends an approval with optional images; a second submit cancels the one still pending.
 */
public class SubmitPresenter extends BasePresenter2<SubmitContract.SubmitView> implements SubmitContract.SubmitPresenterApi {
    private Call<Result<Object>> call;

    public void submitApply(final Activity context, String recordId, String specialDutyId, String specialDutyRemark, String remark, List<String> imgUrls) {
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        view.showLoading("加载中...");
        call = ApiRequestFactory.approveApply(recordId, specialDutyId, specialDutyRemark, remark, imgUrls);
        call.enqueue(new ErrorCallback<Result<Object>>(context) {
            @Override
            public boolean onResultSuccess(int code, Headers header, Result<Object> data) {
                // Loading is not hidden here or on general error; only the unhandled path hides
                // it, so the view is expected to close it in showSuccess or showError.
                view.showSuccess();
                return false;
            }

            @Override
            public boolean handleGeneralError(int code, Headers header, Result.Error error) {
                view.showError();
                return super.handleGeneralError(code, header, error);
            }

            @Override
            public boolean onCancelled() {
                // Only a newer submit cancels this one, and that submit reports the result.
                return true;
            }

            @Override
            public void onUnhandled() {
                view.hideLoading();
                super.onUnhandled();
            }
        });
    }
}
