/*
 * Drives a print-application detail screen with two independent requests, each kept in its own
 * call field, so a new request cancels only a live one of the same kind. loadDetail fetches the
 * record for the current card id and shows either the detail or an error state. submitApply posts
 * a type for the record, asks the view to reload, and shows the server's description in a bottom
 * toast. Every overridden outcome handler of both requests hides the loading indicator that was
 * shown before enqueueing.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.PrintDetailContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.PrintApplyDetailEntity;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.util.ToastHelper;

import okhttp3.Headers;
import retrofit2.Call;

public class PrintApplyDetailPresenter extends BasePresenter2<PrintDetailContract.PrintDetailView> implements PrintDetailContract.PrintDetailPresenter {

    private Call<Result<PrintApplyDetailEntity>> detailCall = null;
    private Call<Result<String>> submitCall = null;

    public void loadDetail(Activity activity, int recordId) {
        if (detailCall != null && !detailCall.isCanceled()) {
            detailCall.cancel();
            detailCall = null;
        }
        view.showLoading(activity.getResources().getString(R.string.logining));
        detailCall = RetrofitClients.authService.getPrintApplyDetail(recordId, UserStore.getInstance(activity).getCurrentCardId());
        detailCall.enqueue(new ErrorCallback<Result<PrintApplyDetailEntity>>(activity) {

            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<PrintApplyDetailEntity> result) {
                // This returns true rather than the superclass result, unlike submitApply's
                // success handler, which defers to super.
                view.showDetail(result.getDetail());
                view.hideLoading();
                return true;
            }

            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error responseError) {
                // General errors show a load-error state and return false without calling super.
                // The unhandled path instead shows a separate error state after ErrorCallback's
                // default handling.
                view.showLoadError();
                view.hideLoading();
                return false;
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.showUnhandledError();
                view.hideLoading();
            }

            @Override
            public boolean onCancelled() {
                view.hideLoading();
                return super.onCancelled();
            }
        });
    }

    public void submitApply(Activity context, int recordId, int type) {
        // This is the same cancel-then-replace step as loadDetail, applied to submitCall only, so
        // a detail load in flight is left untouched.
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        view.showLoading(context.getResources().getString(R.string.logining));
        submitCall = RetrofitClients.authService.submitPrintApply(recordId, type, UserStore.getInstance(context).getCurrentCardId());
        submitCall.enqueue(new ErrorCallback<Result<String>>(context) {

            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<String> result) {
                view.hideLoading();
                view.reload();
                // The toast text is the response's description field, so its wording comes from
                // the server rather than from resources.
                ToastHelper.getInstance(context).showBottomToast(result.getDescription());
                return super.onResultSuccess(statusCode, headers, result);
            }

            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error responseError) {
                view.hideLoading();
                // reload runs on both success and general error, so the view leaves its
                // submitting state either way.
                view.reload();
                return super.handleGeneralError(status, headers, responseError);
            }

            @Override
            public void onUnhandled() {
                // Unlike loadDetail, this unhandled path shows no error view of its own; it only
                // clears the loading indicator after the default handling.
                super.onUnhandled();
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
