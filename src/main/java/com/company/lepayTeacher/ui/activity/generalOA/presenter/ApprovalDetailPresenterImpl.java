/*
 * Loads one approval record over the network and passes it to the approval-detail view. The
 * EmptyLayout given at construction is where the loading indicator is shown. Each call to
 * loadApprovalDetail cancels a still-pending earlier request before it sends a new one through the
 * shared auth service. Success hands the returned detail to the view, while general errors and
 * cancellation show the error state. All four callback paths hide the loading indicator.
 */
package com.company.lepayTeacher.ui.activity.generalOA.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.generalOAApprobalDetailModel;
import com.company.lepayTeacher.ui.activity.generalOA.contract.ApprovalDetailContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import okhttp3.Headers;

import retrofit2.Call;

public class ApprovalDetailPresenterImpl extends BasePresenter2<ApprovalDetailContract.ApprovalDetailView> implements ApprovalDetailContract.ApprovalDetailPresenter{
    /**
     * Most recent detail request, kept so that a later load can cancel it while it is still
     * pending.
     */
    private Call<Result<generalOAApprobalDetailModel>> approvalDetailCall;
    private EmptyLayout emptyLayout;

    public ApprovalDetailPresenterImpl(EmptyLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    /**
     * The inherited view must be non-null, because it is used before the request is sent. The
     * isCanceled check skips a call that has already been cancelled.
     */
    public void loadApprovalDetail(Activity activity, String userId, int businessId) {
        if (approvalDetailCall != null && !approvalDetailCall.isCanceled()) {
            approvalDetailCall.cancel();
            approvalDetailCall = null;
        }
        view.showLoading("加载中...",emptyLayout);
        approvalDetailCall = RetrofitClients.authService.getApprovalDetail(userId, businessId);
        approvalDetailCall.enqueue(new ErrorCallback<Result<generalOAApprobalDetailModel>>(activity) {
            @Override
            public boolean onResultSuccess(int errorCode, Headers response, Result<generalOAApprobalDetailModel> result) {
                // Returns false directly rather than the superclass result, after the view has the
                // detail and the indicator is hidden.
                view.showApprovalDetail(result.getDetail());
                view.hideLoading();
                return false;
            }

            @Override
            public boolean handleGeneralError(int errorCode, Headers response, Result.Error error) {
                view.showError();
                view.hideLoading();
                // The view is already in its error state when the superclass handling runs.
                return super.handleGeneralError(errorCode, response, error);
            }

            @Override
            public boolean onCancelled() {
                view.showError();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                // Only hides the indicator here; the error state is shown only for general errors
                // and cancellation.
                view.hideLoading();
                super.onUnhandled();
            }
        });
    }
}
