/*
 * Loads pages of notices and the classes bound to the current card. loadNotices hands every
 * outcome to an ErrorCallback supplied by the caller, so the caller, not the view, handles the
 * list. loadBindClass sends its result to the view's showBindClass. Each request kind keeps its
 * own Call field, and a new request cancels a still-live earlier one of the same kind; neither
 * method shows a loading indicator.
 */
package com.company.lepayTeacher.ui.activity.classNotice.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.NoticeV2;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.cn.ClassNoticeBindClassEntity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.classNotice.contract.BindClassContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class NoticeListPresenter extends BasePresenter2<BindClassContract.BindClassPresenter> implements BindClassContract.BindClassView {
    /**
     * The in-flight notice-page request, cancelled when loadNotices is called again.
     */
    private Call<Result<List<NoticeV2>>> listCall;
    /**
     * The in-flight bound-class request, cancelled when loadBindClass is called again.
     */
    private Call<Result<ClassNoticeBindClassEntity>> bindClassCall;
    /**
     * callback is a raw ErrorCallback, so it receives the same arguments the inner callback gets,
     * without type checking of the result.
     */
    @Override
    public void loadNotices(int page,final ErrorCallback callback, Activity activity) {
        if (listCall != null && !listCall.isCanceled()) {
            listCall.cancel();
            listCall = null;
        }
        // The page number is passed through as given, and the page size is fixed at 20.
        listCall=RetrofitClients.ApiService.getNoticeList(page,20,UserStore.getInstance(activity).getCurrentCardId());
        // every outcome is passed on to the caller's callback
        listCall.enqueue(new ErrorCallback<Result<List<NoticeV2>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<NoticeV2>> result) {
                // Success is forwarded to the caller's callback, and false is returned without
                // running the base success handling.
                callback.onResultSuccess(code,response,result);
                return false;
            }

            @Override
            public boolean handleTokenExpired(int code, Headers response, Result.Error error) {
                // The caller's callback is invoked first, then the base handling also runs and its
                // result is returned, so both react to the error.
                callback.handleTokenExpired(code,response,error);
                return super.handleTokenExpired(code, response, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                callback.handleGeneralError(code,response,error);
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable throwable, Result.Error error) {
                callback.onRequestFailed(throwable,error);
                return super.onRequestFailed(throwable, error);
            }

            @Override
            public boolean onCancelled() {
                // Cancellation is forwarded to the caller, and true is returned without calling
                // the base class.
                callback.onCancelled();
                return true;
            }

            @Override
            public void onUnhandled() {
                // An unhandled outcome is forwarded to the caller's callback only.
                callback.onUnhandled();
            }
        });
    }

    @Override
    public void loadBindClass(Activity activity) {
        if (bindClassCall != null && !bindClassCall.isCanceled()) {
            bindClassCall.cancel();
            bindClassCall = null;
        }
        bindClassCall=RetrofitClients.ApiService.getBindClass(UserStore.getInstance(activity).getCurrentCardId());
        bindClassCall.enqueue(new ErrorCallback<Result<ClassNoticeBindClassEntity>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<ClassNoticeBindClassEntity> result) {
                // Only the detail payload of the result is passed to the view.
                view.showBindClass(result.getDetail());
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
            public boolean onCancelled() {
                return true;
            }

            @Override
            public void onUnhandled() {
            }
        });

    }
}
