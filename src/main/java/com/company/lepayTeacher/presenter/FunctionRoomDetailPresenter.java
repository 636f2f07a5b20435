/*
 * Loads the detail of one function-room application and runs three actions on it: revoke, end and
 * commit. Each action goes through RetrofitClients.ApiService and reports a matching succeeded or
 * failed outcome to the view. Every request raises a loading dialog before it is queued and hides
 * it in onUnhandled. The activity given at construction supplies the dialog texts and the
 * ErrorCallback context.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.FunctionRoomDetailContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.FunctionRoomDetail;
import com.company.lepayTeacher.model.entity.Result;

import okhttp3.Headers;
import retrofit2.Call;

public class FunctionRoomDetailPresenter extends BasePresenter2<FunctionRoomDetailContract.FunctionRoomDetailView> implements FunctionRoomDetailContract.FunctionRoomDetailPresenter {

    /**
     * With one field per action, an end request in flight is not cancelled by a commit; only
     * repeating the same action cancels the earlier request.
     */
    private Call<Result<FunctionRoomDetail>> detailCall;
    private Call<Result<Object>> revokeCall;
    private Call<Result<Object>> endCall;
    private Call<Result<Object>> commitCall;

    private Activity activity;

    public FunctionRoomDetailPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadFunctionRoomDetail(String id, int type) {
        if (detailCall != null && !detailCall.isCanceled()) {
            detailCall.cancel();
            detailCall = null;
        }

        detailCall = RetrofitClients.ApiService.getFunctionRoomDetail(id, type);
        // The dialog is raised before enqueue, so it is already showing before any callback can
        // run.
        view.showLoading(activity.getString(R.string.common_loading));

        detailCall.enqueue(new ErrorCallback<Result<FunctionRoomDetail>>(activity) {
            @Override
            public boolean onResultSuccess(int i, Headers headers, Result<FunctionRoomDetail> dataResult) {
                view.showDetail(dataResult.getDetail());
                return super.onResultSuccess(i, headers, dataResult);
            }

            // Both error paths report onError; the dialog itself is left to onUnhandled.
            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error error) {
                view.onError();
                return super.handleGeneralError(status, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.onError();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }

    /**
     * Revoking maps onto the view's cancel outcomes, onCancelSucceeded or onCancelFailed.
     */
    @Override
    public void revokeFunctionRoom(String aId, int status) {
        if (revokeCall != null && !revokeCall.isCanceled()) {
            revokeCall.cancel();
            revokeCall = null;
        }

        revokeCall = RetrofitClients.ApiService.revokeFunctionRoom(aId, status);
        view.showLoading(activity.getString(R.string.revoking));

        revokeCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int i, Headers headers, Result<Object> dataResult) {
                view.onCancelSucceeded();
                return super.onResultSuccess(i, headers, dataResult);
            }

            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error error) {
                view.onCancelFailed();
                return super.handleGeneralError(status, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.onCancelFailed();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }

    @Override
    public void endFunctionRoom(String aId, int status) {
        if (endCall != null && !endCall.isCanceled()) {
            endCall.cancel();
            endCall = null;
        }

        endCall = RetrofitClients.ApiService.endFunctionRoom(aId, status);
        // This label is a literal string, unlike the resource strings used by the other actions.
        view.showLoading("结束中...");

        endCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int i, Headers headers, Result<Object> dataResult) {
                view.onEndSucceeded();
                return super.onResultSuccess(i, headers, dataResult);
            }

            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error error) {
                view.onEndFailed();
                return super.handleGeneralError(status, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.onEndFailed();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }

    /**
     * All four inputs are forwarded in order. The outcome goes to onCommitSucceeded or
     * onCommitFailed.
     */
    @Override
    public void commitFunctionRoom(String aId, int applyStatus, int aType, String aRemarkCon) {
        if (commitCall != null && !commitCall.isCanceled()) {
            commitCall.cancel();
            commitCall = null;
        }

        commitCall = RetrofitClients.ApiService.commitFunctionRoom(aId, applyStatus, aType, aRemarkCon);
        view.showLoading(activity.getString(R.string.committing));

        commitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int i, Headers headers, Result<Object> dataResult) {
                view.onCommitSucceeded();
                return super.onResultSuccess(i, headers, dataResult);
            }

            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error error) {
                view.onCommitFailed();
                return super.handleGeneralError(status, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.onCommitFailed();
                return super.onRequestFailed(t, error);
            }

            // As with the other actions, the dialog raised before enqueue is cleared here.
            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }
}
