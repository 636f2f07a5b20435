/*
 * Loads a notice's detail for editing, submits the edited title, content and class ids, and marks
 * a notice as read, reporting each result to the view held by the base presenter. Every request
 * kind keeps its own Call field, and a new request cancels a still-live earlier one of the same
 * kind. Detail and mark-read calls go straight to RetrofitClients.ApiService, while submit builds
 * its call through ApiRequestFactory. Each method shows a loading indicator before enqueuing, and
 * the callbacks decide which view method follows: showNotice, loadNotice, sendNotice or
 * submitNotice.
 */
package com.company.lepayTeacher.ui.activity.classNotice.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.cn.ClassNoticeDetailEntity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.classNotice.contract.ModifyContract;
import com.company.lepayTeacher.ui.util.Logger;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class NoticeEditPresenter extends BasePresenter2<ModifyContract.ModifyPresenter> implements ModifyContract.ModifyView {
    /**
     * The in-flight detail request, cancelled when loadDetail is called again.
     */
    private Call<Result<ClassNoticeDetailEntity>> detailCall;
    /**
     * The in-flight submit request, cancelled when submit is called again.
     */
    private Call<Result<String>> submitCall;
    /**
     * The in-flight mark-read request, cancelled when markRead is called again.
     */
    private Call<Result<String>> markReadCall;
    @Override
    public void loadDetail(Activity activity,long noticeId) {

        // A call that is already canceled is skipped; the field is overwritten by the new call
        // either way.
        if (detailCall != null && !detailCall.isCanceled()) {
            detailCall.cancel();
            detailCall = null;
        }
        view.showLoading("加载中...");

        detailCall=RetrofitClients.ApiService.getNoticeDetail(UserStore.getInstance(activity).getCurrentCardId(),noticeId);
        detailCall.enqueue(new ErrorCallback<Result<ClassNoticeDetailEntity>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<ClassNoticeDetailEntity> result) {
                Logger.logError("result ===" + result.getDetail());
                // The loaded detail goes to showNotice, then the indicator is hidden.
                view.showNotice(result.getDetail());
                view.hideLoading();
                return false;
            }

            @Override
            public boolean handleTokenExpired(int code, Headers response, Result.Error error) {
                view.hideLoading();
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

    /**
     * id identifies the notice being edited, and classIds lists the classes it is sent to.
     */
    @Override
    public void submit(Activity activity,long id,String title, String content, List<String> classIds) {
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        view.showLoading("加载中...");
        // The factory takes its arguments as card id, title, id, content and classIds, so title
        // and id are swapped relative to this method's parameter order.
        submitCall = ApiRequestFactory.submitNoticeContent(UserStore.getInstance(activity).getCurrentCardId(),title,id,content, classIds);
        submitCall.enqueue(new ErrorCallback<Result<String>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<String> result) {
                // On success the view is told to reload the notice, the indicator is hidden, and
                // the base class's success result is returned.
                view.loadNotice();
                view.hideLoading();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                // A general error calls sendNotice on the view before the base error handling
                // runs; token expiry and request failure are not overridden, so they get only the
                // base handling.
                view.sendNotice();
                view.hideLoading();
                return super.handleGeneralError(code, response, error);
            }


            @Override
            public void onUnhandled() {
                // The base handling runs first, then the indicator is hidden.
                super.onUnhandled();
                view.hideLoading();
            }

            @Override
            public boolean onCancelled() {
                // Unlike loadDetail, cancellation here returns the base class's result rather than
                // true.
                view.hideLoading();
                return super.onCancelled();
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
                // On success the server's detail string is handed to submitNotice.
                view.submitNotice(result.getDetail());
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
