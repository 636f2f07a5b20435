/*
 * Sends feedback text for the custom module to the server along with the stored user token, and
 * reports the outcome to the bound view. Each submit first cancels any earlier request still
 * pending, so only one request is in flight at a time. The callback passes a success result's
 * detail to the view, reports general errors as a failure, and hides the loading state when the
 * base callback leaves the outcome unhandled.
 */
package com.company.lepayTeacher.ui.activity.customModule.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.customModule.contract.CustomModuleContract;

import okhttp3.Headers;

import retrofit2.Call;

public class CustomModulePresenter extends BasePresenter2<CustomModuleContract.CustomModuleView>
        implements CustomModuleContract.CustomModuleBaseView {

    /**
     * The latest submit call is kept here so that a newer submit can cancel it. It is null before
     * the first submit.
     */
    private Call<Result<String>> request;

    public void submit(Activity activity,String feedback) {
        if (request != null && !request.isCanceled()) {
            request.cancel();
            request = null;
        }
        // Loading is shown before the request is built. The callbacks below are what take it down
        // again.
        view.showLoading("加载中...");

        request = RetrofitClients.apiService.requestCustomModule(UserStore.getInstance(activity.getApplicationContext()).getToken(), feedback);
        request.enqueue(new ErrorCallback<Result<String>>(activity) {

            @Override
            public boolean onResultSuccess(int _code, Headers headers, Result<String> result) {
                // Only the result's detail text reaches the view; the rest of the result is not
                // used here.
                view.showSubmitResult(result.getDetail());
                return false;
            }

            @Override
            public boolean handleGeneralError(int _code, Headers headers, Result.Error error) {
                view.onSubmitFailed();
                // The view is told about the failure first, and then the base callback handles the
                // error as it normally would.
                return super.handleGeneralError(_code, headers, error);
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
