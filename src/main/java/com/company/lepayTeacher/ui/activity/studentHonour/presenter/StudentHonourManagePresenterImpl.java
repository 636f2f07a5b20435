/*
 * Backs the honour management screen with a paged list request, a delete and an operate. Each is
 * tracked in its own Call field, so a repeat call cancels only the pending request of that kind.
 * All requests use the current card id from UserStore for the passed activity. The list load
 * reports every outcome, including cancellation, to both a caller-supplied ErrorCallback and the
 * view, and hands the data only to the callback. Delete and operate show a loading message, report
 * to the view alone, and carry honourId back on success.
 */
package com.company.lepayTeacher.ui.activity.studentHonour.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.studentHonourHomeListDataModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.studentHonour.contract.StudentHonourManageContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class StudentHonourManagePresenterImpl extends BasePresenter2<StudentHonourManageContract.ManageView>
        implements StudentHonourManageContract.ManagePresenter {
    /**
     * One pending call per request kind; a new request of one kind never cancels another kind.
     */
    private Call<Result<List<studentHonourHomeListDataModel>>> listCall;
    private Call<Result<Object>> deleteCall;
    private Call<Result<Object>> operateCall;

    /**
     * 加载列表
     */
    public void getHonourList(final int pageNo,
                         final int pageSize,
                         final String studentId,
                         final String currentClassId,
                         final int status,
                         final ErrorCallback callback,
                         final Activity activity) {
        // No loading message is shown before the list request, and in this method hideLoading is
        // called only from onUnhandled.
        if (listCall != null && !listCall.isCanceled()) {
            listCall.cancel();
            listCall = null;
        }

        // Paging values are sent as strings, e.g. pageNo 1 and pageSize 10 become "1" and "10";
        // currentClassId is the class filter and status stays an int.
        listCall = RetrofitClients.authService.fetchHonourList(UserStore.from(activity).getCurrentCardId(),
                pageNo + "", pageSize + "", studentId, currentClassId, status);
        listCall.enqueue(new ErrorCallback<Result<List<studentHonourHomeListDataModel>>>(activity) {
            @Override
            public boolean handleTokenExpired(int code, Headers headers, Result.Error error) {
                // Every failure path tells the caller's callback first, then marks the list failed
                // on the view, then returns the base class result.
                callback.handleTokenExpired(code, headers, error);
                view.onListFailed();
                return super.handleTokenExpired(code, headers, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                callback.handleGeneralError(code, headers, error);
                view.onListFailed();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable err, Result.Error error) {
                callback.onRequestFailed(err, error);
                view.onListFailed();
                return super.onRequestFailed(err, error);
            }

            // Cancellation is forwarded to the callback and counted as a list failure, unlike in
            // StudentHonourHomePresenterImpl.
            @Override
            public boolean onCancelled() {
                callback.onCancelled();
                view.onListFailed();
                return super.onCancelled();
            }

            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<List<studentHonourHomeListDataModel>> body) {
                view.showList();
                // callback is a raw ErrorCallback, so the typed body is rebuilt as a raw Result
                // carrying code, description, success flag and detail; the view only learns that
                // loading succeeded.
                Result result = new Result();
                result.setCode(body.getCode());
                result.setDescription(body.getDescription());
                result.setSuccess(body.isSuccess());
                result.setDetail(body.getDetail());
                callback.onResultSuccess(code, headers, result);
                return super.onResultSuccess(code, headers, body);
            }

            @Override
            public void onUnhandled() {
                // Base handling runs first, then loading is hidden, and then the callback is told.
                super.onUnhandled();
                view.hideLoading();
                callback.onUnhandled();
            }
        });
    }

    /**
     * 删除荣誉
     */
    public void deleteHonour(final Activity activity,
                             final int honourId,
                             String studentId,
                             String currentClassId) {
        // honourId is not sent; the request carries the card id, studentId and currentClassId, and
        // honourId is kept only to tell the view which honour was deleted.
        if (deleteCall != null && !deleteCall.isCanceled()) {
            deleteCall.cancel();
            deleteCall = null;
        }
        view.showLoading("删除中...");
        deleteCall = RetrofitClients.authService.deleteHonour(UserStore.from(activity).getCurrentCardId(),
                studentId, currentClassId);

        deleteCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<Object> body) {
                view.onDeleteSuccess(honourId);
                return false;
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                view.onDeleteFailed();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onCancelled() {
                // Cancellation reports a delete failure and hides loading; the success branch
                // leaves hideLoading to others.
                view.onDeleteFailed();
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
     * 操作荣誉
     */
    public void operateHonour(final Activity activity,
                              final int honourId,
                              String studentId,
                              String currentClassId,
                              final String opType) {
        // opType goes into the request and is echoed with honourId to onOperateSuccess.
        if (operateCall != null && !operateCall.isCanceled()) {
            operateCall.cancel();
            operateCall = null;
        }
        view.showLoading("操作中...");

        operateCall = RetrofitClients.authService.operateHonour(UserStore.from(activity).getCurrentCardId(),
                studentId, currentClassId, opType);

        operateCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<Object> body) {
                view.onOperateSuccess(honourId, opType);
                return false;
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                view.onOperateFailed();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onCancelled() {
                // A cancelled operation reports failure and hides loading; the success branch in
                // this class does not call hideLoading.
                view.onOperateFailed();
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
