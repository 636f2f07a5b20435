/*
 * Loads one print application's detail by apply id and the current UserStore card, reporting to a
 * PrintApplyDetailView. A still-active earlier detail call is cancelled first, then the loading
 * text is shown and the new call enqueued. Success passes the detail and then signals
 * onActionSuccess, a general error signals onActionFailed, and every overridden path hides the
 * loading indicator.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.PrintApplyContract2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.PrintApplyDetailEntity;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;

import okhttp3.Headers;
import retrofit2.Call;

public class PrintApplyPresenter extends BasePresenter2<PrintApplyContract2.PrintApplyDetailView> implements PrintApplyContract2.PrintApplyPresenterContract {
    private Call<Result<PrintApplyDetailEntity>> applyDetailCall = null;

    public void loadPrintApplyDetail(Activity activity, int applyId) {
        if (applyDetailCall != null && !applyDetailCall.isCanceled()) {
            applyDetailCall.cancel();
            applyDetailCall = null;
        }

        view.showLoading(activity.getResources().getString(R.string.logining));
        applyDetailCall = RetrofitClients.authService.getPrintApplyDetail(applyId, UserStore.getInstance(activity).getCurrentCardId());

        applyDetailCall.enqueue(new ErrorCallback<Result<PrintApplyDetailEntity>>(activity) {
            @Override
            public boolean onResultSuccess(int startCode, Headers rawResponse, Result<PrintApplyDetailEntity> validResult) {
                // showDetail runs before onActionSuccess, so the view already has the data when
                // told the action succeeded.
                view.showDetail(validResult.getDetail());
                view.onActionSuccess();
                view.hideLoading();
                return super.onResultSuccess(startCode, rawResponse, validResult);
            }

            @Override
            public boolean handleGeneralError(int startCode, Headers rawResponse, Result.Error error) {
                // General errors report onActionFailed and return false without calling the
                // superclass handler.
                view.onActionFailed();
                view.hideLoading();
                return false;
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }

            @Override
            public boolean onCancelled() {
                // Cancellation only hides loading; the view gets neither a success nor a failure
                // signal.
                view.hideLoading();
                return super.onCancelled();
            }
        });
    }
}
