/*
 * Fetches one notice's detail and marks a notice as read over Retrofit, using the current card id
 * from UserStore and reporting results to the view held by the base presenter. Each request kind
 * keeps its own Call field, and starting a request cancels an earlier one of the same kind that is
 * still live before the new one is enqueued. Both methods show a loading indicator first.
 * loadDetail hides it in every callback it overrides, while markRead hides it only on success and
 * in onUnhandled.
 */
package com.company.lepayTeacher.ui.activity.classNotice.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.cn.ClassNoticeDetailEntity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.classNotice.contract.DetailContract;
import com.company.lepayTeacher.ui.util.Logger;

import okhttp3.Headers;

import retrofit2.Call;

public class NoticeDetailPresenter extends BasePresenter2<DetailContract.DetailPresenter> implements DetailContract.DetailView {
    /**
     * The in-flight detail request, kept so that a repeated loadDetail can cancel it.
     */
    private Call<Result<ClassNoticeDetailEntity>> detailCall;
    /**
     * The in-flight mark-read request, kept so that a repeated markRead can cancel it.
     */
    private Call<Result<String>> markReadCall;
    @Override
    public void loadDetail(Activity activity,long noticeId) {
        // A call that is already canceled is left alone; either way the field is replaced by the
        // new call below.
        if (detailCall != null && !detailCall.isCanceled()) {
            detailCall.cancel();
            detailCall = null;
        }
        // The indicator is shown before the request is built, so every outcome path below must
        // hide it.
        view.showLoading("加载中...");

        // The card id is read from UserStore on each call, so a change of card applies to the next
        // request.
        detailCall=RetrofitClients.ApiService.getNoticeDetail(UserStore.getInstance(activity).getCurrentCardId(),noticeId);
        detailCall.enqueue(new ErrorCallback<Result<ClassNoticeDetailEntity>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<ClassNoticeDetailEntity> result) {
                Logger.logError("result ===" + result.getDetail());
                // The view receives the detail before the indicator is hidden.
                view.showDetail(result.getDetail());
                view.hideLoading();
                return false;
            }

            @Override
            public boolean handleTokenExpired(int code, Headers response, Result.Error error) {
                view.hideLoading();
                // The indicator is hidden first, then the base class's token-expiry handling runs
                // and its result is returned.
                return super.handleTokenExpired(code, response, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                view.hideLoading();
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable throwable, Result.Error error) {
                view.hideLoading();
                return super.onRequestFailed(throwable, error);
            }

            @Override
            public boolean onCancelled() {
                view.hideLoading();
                return true;
            }

            @Override
            public void onUnhandled() {
                view.hideLoading();
            }
        });

    }

    @Override
    public void markRead(Activity activity, long id) {
        if (markReadCall != null && !markReadCall.isCanceled()) {
            markReadCall.cancel();
            markReadCall = null;
        }
        view.showLoading("加载中...");
        markReadCall=RetrofitClients.ApiService.markNoticeRead(UserStore.getInstance(activity).getCurrentCardId(),id);
        markReadCall.enqueue(new ErrorCallback<Result<String>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<String> result) {
                Logger.logError("result ===" + result.getDetail());
                // On success the server's detail string is shown to the user as a message.
                view.showMessage(result.getDetail());
                view.hideLoading();
                return false;
            }

            @Override
            public boolean handleTokenExpired(int code, Headers response, Result.Error error) {
                return super.handleTokenExpired(code, response, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable throwable, Result.Error error) {
                return super.onRequestFailed(throwable, error);
            }


            @Override
            public void onUnhandled() {
                view.hideLoading();
            }

            @Override
            public boolean onCancelled() {
                return true;
            }
        });
    }
}
