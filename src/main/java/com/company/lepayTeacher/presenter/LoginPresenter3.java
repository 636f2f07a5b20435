/*
 * Sends a printApply request with a record id, text content and the current card id from
 * UserStore, and reports the outcome to a PrintApplyView. The call field holds the latest request.
 * submit cancels a still-live earlier call, shows a loading message from a string resource, and
 * then enqueues the new request. The success, general-error, unhandled and cancelled overrides
 * each hide the loading indicator, so it is cleared on every overridden path.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.PrintApplyContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;

import okhttp3.Headers;
import retrofit2.Call;

/**
 * Presenter that sends a print application built from the paper count, the reason and the current
 * card id, then reports the outcome to the view.
 */
public class LoginPresenter3 extends BasePresenter2<PrintApplyContract.PrintApplyView> implements PrintApplyContract.PrintApplyPresenter {

    private Call<Result<String>> call = null;

    public void submit(final Activity context, int recordId, String content) {
        // A still-live earlier request is cancelled before a new one replaces it; one that is
        // already cancelled is simply overwritten at the assignment below.
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        view.showLoading(context.getResources().getString(R.string.logining));
        call = RetrofitClients.authService.printApply(recordId, content, UserStore.getInstance(context).getCurrentCardId());
        call.enqueue(new ErrorCallback<Result<String>>(context) {

            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<String> result) {
                view.onApplySuccess();
                view.hideLoading();
                return super.onResultSuccess(statusCode, headers, result);
            }

            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error responseError) {
                view.onApplyFailed();
                view.hideLoading();
                // This returns false directly without calling super, unlike the success and
                // cancelled overrides, which return ErrorCallback's default result.
                return false;
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.onComplete();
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
