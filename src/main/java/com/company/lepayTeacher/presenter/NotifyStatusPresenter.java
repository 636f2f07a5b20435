/*
 * Reads and changes the user's notification settings and shows the returned status list in the
 * view either way. Reading and syncing use separate call fields, so a sync never cancels a pending
 * read and a read never cancels a sync; each field only cancels its own previous live request.
 * Both paths show a loading dialog before enqueueing and hide it in onUnhandled, but they report
 * failures differently: a failed sync calls showCloseFailed and a failed read calls
 * showInitFailed.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.NotifyStatus;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.contract.NotifySettingContract;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

public class NotifyStatusPresenter extends BasePresenter2<NotifySettingContract.NotifyStatusView>
        implements NotifySettingContract.NotifyStatusContract {

    private Call<Result<List<NotifyStatus>>> statusCall;

    private Call<Result<List<NotifyStatus>>> syncCall;

    private Activity activity;

    public NotifyStatusPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void syncNotifyStatus(int type, int status) {
        if (this.syncCall != null && !this.syncCall.isCanceled()) {
            this.syncCall.cancel();
            this.syncCall = null;
        }

        // A sync reply has the same List<NotifyStatus> shape as a read, so the same
        // showNotifyStatus call displays it.
        this.syncCall = RetrofitClients.authService.syncNotifyStatus(type, status);

        // This dialog text is a literal string, while loadStatus takes its text from resources.
        view.showLoading("同步设置中...");

        this.syncCall.enqueue(new ErrorCallback<Result<List<NotifyStatus>>>(this.activity) {
            @Override
            public boolean onResultSuccess(int code, Headers rawResponse, Result<List<NotifyStatus>> result) {

                view.showNotifyStatus(result.getDetail());

                return super.onResultSuccess(code, rawResponse, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers rawResponse, Result.Error error) {
                // Both failure paths of a sync use showCloseFailed rather than showInitFailed, so
                // the view can tell a failed setting change from a failed initial load.
                view.showCloseFailed();
                return super.handleGeneralError(code, rawResponse, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showCloseFailed();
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
    public void loadStatus() {
        if (this.statusCall != null && !this.statusCall.isCanceled()) {
            this.statusCall.cancel();
            this.statusCall = null;
        }

        // The read is keyed by the current card id from UserStore, while a sync sends only type
        // and status.
        this.statusCall = RetrofitClients.authService.getNotifyStatus(
                UserStore.get(this.activity).getCurrentCardId());
        view.showLoading(this.activity.getString(R.string.common_loading));
        this.statusCall.enqueue(new ErrorCallback<Result<List<NotifyStatus>>>(this.activity) {
            @Override
            public boolean onResultSuccess(int code, Headers rawResponse, Result<List<NotifyStatus>> result) {

                view.showNotifyStatus(result.getDetail());

                return super.onResultSuccess(code, rawResponse, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers rawResponse, Result.Error error) {
                view.showInitFailed();

                return super.handleGeneralError(code, rawResponse, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showInitFailed();

                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }
}
