/*
 * Backs the honour home screen with four request kinds: a paged honour list, the permissions for
 * the current card, deleting an honour and operating on one. Every request is keyed by UserStore's
 * current card id for the given activity. Each kind has its own Call field, so a new request
 * cancels only the pending request of that kind. The list request reports to both the view and a
 * caller-supplied ErrorCallback, which is the only receiver of the data. The other three report
 * only to the view.
 */
package com.company.lepayTeacher.ui.activity.studentHonour.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.studentHonourHomeAuthModel;
import com.company.lepayTeacher.model.entity.studentHonourHomeListDataModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.studentHonour.contract.StudentHonourHomeContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class StudentHonourHomePresenterImpl extends BasePresenter2<StudentHonourHomeContract.HomeView>
        implements StudentHonourHomeContract.HomePresenter {
    /**
     * One pending call per request kind; each method cancels and replaces only its own field.
     */
    private Call<Result<List<studentHonourHomeListDataModel>>> homeListCall;
    private Call<Result<studentHonourHomeAuthModel>> authCall;
    private Call<Result<Object>> deleteCall;
    private Call<Result<Object>> operateCall;

    /**
     * 加载列表
     */
    public void getHonourList(final int pageNo,
                             final int pageSize,
                             final String studentId,
                             final String classId,
                             final int status,
                             final ErrorCallback callback,
                             final Activity activity) {
        // Unlike delete and operate, this method does not call showLoading before its request, yet
        // its success branch calls hideLoading.
        if (homeListCall != null && !homeListCall.isCanceled()) {
            homeListCall.cancel();
            homeListCall = null;
        }

        // The paging ints are sent as strings, e.g. pageNo 2 and pageSize 20 go out as "2" and
        // "20"; status stays an int.
        homeListCall = RetrofitClients.authService.fetchHonourList(
                UserStore.from(activity).getCurrentCardId(), pageNo + "", pageSize + "", studentId, classId, status);
        homeListCall.enqueue(new ErrorCallback<Result<List<studentHonourHomeListDataModel>>>(activity){
            @Override
            public boolean handleTokenExpired(int code, Headers headers, Result.Error error) {
                // Each failure path notifies the caller's callback first, then marks the list
                // failed on the view, then returns the base class result.
                callback.handleTokenExpired(code, headers, error);
                view.onHomeListFailed();//加载失败
                return super.handleTokenExpired(code, headers, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                callback.handleGeneralError(code, headers, error);
                view.onHomeListFailed();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable err, Result.Error error) {
                callback.onRequestFailed(err, error);
                view.onHomeListFailed();
                return super.onRequestFailed(err, error);
            }

            // Cancellation is passed only to the base class; neither the callback nor the view is
            // told, unlike in StudentHonourManagePresenterImpl.
            @Override
            public boolean onCancelled() {
                return super.onCancelled();
            }

            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<List<studentHonourHomeListDataModel>> body) {
                view.hideLoading();
                view.showHomeList();
                // callback is a raw ErrorCallback, so the typed body is rebuilt as a raw Result
                // carrying code, description, success flag and detail before it is passed on.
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
                // The base handling runs before the caller's callback is told.
                super.onUnhandled();
                callback.onUnhandled();
            }
        });
    }

    /**
     * 加载权限状态
     */
    public void loadAuth(final Activity activity) {
        // Permission loading shows no message, but it hides loading on cancellation or an
        // unhandled outcome; the model goes to showAuth, and general errors go to onAuthFailed.
        if (authCall != null && !authCall.isCanceled()) {
            authCall.cancel();
            authCall = null;
        }

        authCall = RetrofitClients.authService.fetchHonourAuth(
                UserStore.from(activity).getCurrentCardId());
        authCall.enqueue(new ErrorCallback<Result<studentHonourHomeAuthModel>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<studentHonourHomeAuthModel> body) {
                view.showAuth(body.getDetail());
                return super.onResultSuccess(code, headers, body);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                view.onAuthFailed();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onCancelled() {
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
     * 删除荣誉
     */
    public void deleteHonour(final Activity activity,
                             final int honourId,
                             String studentId,
                             String currentClassId) {
        // honourId is not part of the delete request, which carries only the card id, studentId
        // and currentClassId; honourId is captured only to pass back through onDeleteSuccess.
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
        // opType is both sent with the request and echoed to onOperateSuccess, so the view learns
        // which operation succeeded along with honourId.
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
                // A cancelled operation counts as a failure and hides loading; the success branch
                // in this class does not call hideLoading.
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
