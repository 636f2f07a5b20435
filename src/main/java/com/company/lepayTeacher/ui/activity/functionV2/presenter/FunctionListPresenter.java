/*
 * Backs a function list screen with two requests keyed by the current card id: a paged list whose
 * endpoint depends on a type code, and the authorization info. The list outcome never goes to the
 * view; every ErrorCallback hook is relayed to the caller's callback, so the caller owns the list
 * display, while the auth result goes straight to the view's showAuth. Each request kind keeps its
 * own Call field and cancels its previous pending request when reissued.
 */
package com.company.lepayTeacher.ui.activity.functionV2.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.function.FuncV2Auth;
import com.company.lepayTeacher.model.entity.function.FunctionV2ListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.functionV2.contract.AuthContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class FunctionListPresenter extends BasePresenter2<AuthContract.Presenter>
        implements AuthContract.View2 {

    /**
     * 获取列表的请求。
     */
    private Call<Result<List<FunctionV2ListModel>>> listCall;

    /**
     * 获取授权信息的请求。
     */
    private Call<Result<FuncV2Auth>> authCall;

    @Override
    public void loadFunctionList(Activity act, int type, int method, int funcId, final ErrorCallback callback) {
        // A still-pending earlier list request is cancelled so only the newest one relays results
        // to the caller.
        if(listCall != null && !listCall.isCanceled()) {
            listCall.cancel();
            listCall = null;
        }

        // 按列表类型选择请求接口，每页 20 条。
        switch (type) {
            // Type 1 uses the done-list endpoint; method and the fixed page size 20 are passed
            // through unchanged.
            case 1:
                listCall = RetrofitClients.apiService.fetchFunctionListDone(
                        UserStore.getInstance(act.getApplicationContext()).getCurrentCardId(),
                        method,
                        20
                );
                break;

            // Type 2 uses the pending-list endpoint.
            case 2:
                listCall = RetrofitClients.apiService.fetchFunctionListPending(
                        UserStore.getInstance(act.getApplicationContext()).getCurrentCardId(),
                        method,
                        20
                );
                break;
            // Any other type, including 0 or negatives, falls back to the full list, so type 3
            // fetches the same as type 0.
            default:
                listCall = RetrofitClients.apiService.fetchFunctionListAll(
                        UserStore.getInstance(act.getApplicationContext()).getCurrentCardId(),
                        method,
                        20
                );
        }

        // The anonymous callback keeps ErrorCallback's Activity binding while relaying each
        // outcome to the raw callback passed in; that callback is unchecked, so the caller must
        // expect a Result holding a FunctionV2ListModel list.
        listCall.enqueue(
                new ErrorCallback<Result<List<FunctionV2ListModel>>>(act) {
                    @Override
                    public boolean onResultSuccess(int statusCode, Headers response, Result<List<FunctionV2ListModel>> result) {
                        // Success is relayed and false returned; the caller's own return value is
                        // discarded.
                        callback.onResultSuccess(statusCode,response,result);
                        return false;
                    }

                    // Each error hook notifies the caller first and then returns the ErrorCallback
                    // default, so both the caller's handling and the default handling run.
                    @Override
                    public boolean handleTokenExpired(int statusCode, Headers response, Result.Error errorResponse) {
                        callback.handleTokenExpired(statusCode,response,errorResponse);
                        return super.handleTokenExpired(statusCode, response, errorResponse);
                    }

                    @Override
                    public boolean handleGeneralError(int statusCode, Headers response, Result.Error errorResponse) {
                        callback.handleGeneralError(statusCode, response, errorResponse);
                        return super.handleGeneralError(statusCode, response, errorResponse);
                    }

                    @Override
                    public boolean onRequestFailed(Throwable t, Result.Error errorResponse) {
                        callback.onRequestFailed(t,errorResponse);
                        return super.onRequestFailed(t, errorResponse);
                    }

                    // Only the caller is notified here; unlike the error hooks, no default
                    // handling runs.
                    @Override
                    public void onUnhandled() {
                        callback.onUnhandled();
                    }

                    // Cancellation is relayed to the caller and true is returned whatever the
                    // caller's onCancelled returns.
                    @Override
                    public boolean onCancelled() {
                        callback.onCancelled();
                        return true;
                    }
                }
        );
    }

    /**
     * Fetches authorization info for the current card; only success is handled here, passing the
     * detail to showAuth as is, with errors left to the ErrorCallback defaults.
     */
    @Override
    public void loadAuth(Activity act) {
        if(authCall != null && !authCall.isCanceled()) {
            authCall.cancel();
            authCall = null;
        }

        authCall = RetrofitClients.apiService.fetchFunctionAuth(
                UserStore.getInstance(act.getApplicationContext()).getCurrentCardId()
        );

        authCall.enqueue(
                new ErrorCallback<Result<FuncV2Auth>>(act) {
                    @Override
                    public boolean onResultSuccess(int statusCode, Headers response, Result<FuncV2Auth> result) {
                        view.showAuth(result.getDetail());
                        return false;
                    }
                }
        );
    }
}
