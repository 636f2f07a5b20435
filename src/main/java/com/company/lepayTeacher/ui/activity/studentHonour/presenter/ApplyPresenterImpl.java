/*
 * Drives the honour application screen through two independent requests: loading the page detail
 * for one honour and submitting an award application. Each request kind is held in its own Call
 * field, so a repeat call cancels that kind's pending request before issuing a new one. Both
 * methods show a loading message first and then report to the view. Success delivers the detail or
 * signals submission success, while general errors and cancellation report failure. Loading is
 * hidden on cancellation and in onUnhandled, but not in the success handlers.
 */
package com.company.lepayTeacher.ui.activity.studentHonour.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.studentHonourApplyPageDataModel;
import com.company.lepayTeacher.ui.activity.studentHonour.contract.StudentHonourApplyContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class ApplyPresenterImpl extends BasePresenter2<StudentHonourApplyContract.ApplyView>
        implements StudentHonourApplyContract.ApplyPresenter {
    private Call<Result<Object>> submitCall;
    private Call<Result<studentHonourApplyPageDataModel>> detailCall;

    /**
     * 加载申请页面信息
     */
    public void loadApplyDetail(final Activity activity,
                                final String honourId) {
        // Cancel and clear any pending detail request so that only the newest one stays in flight.
        if (detailCall != null && !detailCall.isCanceled()) {
            detailCall.cancel();
            detailCall = null;
        }
        view.showLoading("加载中...");

        detailCall = RetrofitClients.authService.fetchApplyDetail(honourId);
        detailCall.enqueue(new ErrorCallback<Result<studentHonourApplyPageDataModel>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<studentHonourApplyPageDataModel> body) {
                // Returns false rather than the base class result, whereas the error branches
                // return what the superclass returns.
                view.showApplyDetail(body.getDetail());
                return false;
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                view.onLoadFailed();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onCancelled() {
                view.onLoadFailed();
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

    /**
     * 提交申请
     */
    public void submitApply(final Activity activity,
                            String studentId,
                            String currentClassId,
                            String honourId,
                            int giveType,
                            String giveName,
                            String giveReason,
                            List<Integer> fileIds,
                            List<String> fileUrls) {
        // Same replace-the-pending-call rule as loadApplyDetail, applied to submitCall.
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        view.showLoading("加载中...");

        // ApiRequestFactory builds the request from all eight arguments; fileIds and fileUrls are
        // passed through as given, and giveType stays an int.
        submitCall = ApiRequestFactory.submitAward(studentId, currentClassId, honourId,
                giveType, giveName, giveReason, fileIds, fileUrls);
        submitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<Object> body) {
                view.onSubmitSuccess();
                return false;
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                view.onSubmitFailed();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onCancelled() {
                view.onSubmitFailed();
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
