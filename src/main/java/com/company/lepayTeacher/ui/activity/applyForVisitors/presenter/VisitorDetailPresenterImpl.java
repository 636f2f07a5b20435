/*
 * Runs the two network requests of the visitor application detail screen. loadDetail fetches one
 * application and hands it to view.showDetail, and submitVisitor posts an audit decision and
 * passes the server result to view.showSubmitSuccess. Each kind of request has its own Call field,
 * and a new call cancels the in-flight one of the same kind, so a detail load and a submit can run
 * side by side. Both methods show the loading indicator before enqueueing and hide it from the
 * callbacks.
 */
package com.company.lepayTeacher.ui.activity.applyForVisitors.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.applyForVisitorsDetailDataModel;
import com.company.lepayTeacher.ui.activity.applyForVisitors.contract.VisitorDetailContract;

import okhttp3.Headers;

import retrofit2.Call;

public class VisitorDetailPresenterImpl extends BasePresenter2<VisitorDetailContract.VisitorDetailView>
        implements VisitorDetailContract.VisitorDetailPresenter {
    private Call<Result<applyForVisitorsDetailDataModel>> detailCall;
    private Call<Result<Object>> submitCall;

    //申请详情
    public void loadDetail(Activity context, String cardId, String applyForId) {
        // Cancel a still-running earlier detail request so that only the newest request delivers a
        // detail; a call that was already cancelled is simply replaced below.
        if (detailCall != null && !detailCall.isCanceled()) {
            detailCall.cancel();
            detailCall = null;
        }
        view.showLoading("加载中...");
        detailCall = RetrofitClients.authService.getVisitorDetail(cardId, applyForId);
        detailCall.enqueue(new ErrorCallback<Result<applyForVisitorsDetailDataModel>>(context) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<applyForVisitorsDetailDataModel> result) {
                view.showDetail(result.getDetail());
                view.hideLoading();
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                // On a general server error, the view switches to its error state before the
                // loading indicator is removed.
                view.showError();
                view.hideLoading();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.hideLoading();
            }

            @Override
            public boolean onCancelled() {
                view.hideLoading();
                return super.onCancelled();
            }
        });
    }

    //提交申请
    public void submitVisitor(Activity activity, String approverId, String visitorId, String auditStatus, String cardId) {
        // Uses the same replace-on-repeat rule as loadDetail, applied to submitCall, so a repeated
        // submit cancels the one still pending.
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        view.showLoading(activity.getString(R.string.common_loading));
        submitCall = RetrofitClients.authService.submitVisitor(approverId, visitorId, auditStatus, cardId);

        submitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<Object> result) {
                // The success path leaves hiding the indicator to onFinish below.
                view.showSubmitSuccess(result);
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                view.hideLoading();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public void onFinish() {
                // Hides the indicator before the base onFinish runs, which is the reverse of the
                // order used in loadDetail.
                view.hideLoading();
                super.onFinish();
            }
        });
    }

}
