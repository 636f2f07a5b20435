/*
 * Loads one page of visitor applications for the user's current card and relays every outcome to a
 * caller-supplied ErrorCallback, so the calling screen owns all UI handling; this presenter shows
 * no loading state itself. Each callback override first forwards the event to the caller, then
 * runs the inner callback's base handling and returns its boolean. A new request cancels the
 * still-running previous one held in listCall.
 */
package com.company.lepayTeacher.ui.activity.applyForVisitors.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.applyForVisitorsListDataModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.applyForVisitors.contract.VisitorListPresenter;
import com.company.lepayTeacher.ui.activity.applyForVisitors.contract.VisitorListView;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class VisitorListPresenterImpl extends BasePresenter2<VisitorListView> implements VisitorListPresenter {
    private Call<Result<List<applyForVisitorsListDataModel>>> listCall;

    /**
     * page is sent as its decimal string, so page 3 becomes "3", together with a fixed page size
     * of 20 items; the card id is read from UserStore each time this method is called.
     */
    public void loadVisitorList(int page, final ErrorCallback callback, Activity context) {
        if (listCall != null && !listCall.isCanceled()) {
            listCall.cancel();
            listCall = null;
        }
        String cardId = UserStore.getInstance(context).getCurrentCardId();
        String pageNum = "" + page;
        String pageSize = "20";
        String sign = "";
        listCall = RetrofitClients.authService.getVisitorList(cardId, pageNum, pageSize, sign);
        listCall.enqueue(new ErrorCallback<Result<List<applyForVisitorsListDataModel>>>(context) {
            @Override
            public boolean handleTokenExpired(int code, Headers headers, Result.Error error) {
                callback.handleTokenExpired(code, headers, error);
                return super.handleTokenExpired(code, headers, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                callback.handleGeneralError(code, headers, error);
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                callback.onRequestFailed(t, error);
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                callback.onCancelled();
                return super.onCancelled();
            }

            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<List<applyForVisitorsListDataModel>> result) {
                // 复制结果后交给外部回调
                Result result2 = new Result<>();
                result2.setCode(result.getCode());
                result2.setDescription(result.getDescription());
                result2.setSuccess(result.isSuccess());
                result2.setDetail(result.getDetail());
                // The caller receives a raw Result carrying the same code, description, success
                // flag and list detail, and then the base success handling runs with the original
                // typed result.
                callback.onResultSuccess(code, headers, result2);
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public void onFinish() {
                // Base finish handling runs before the caller's onFinish, the opposite order from
                // the other overrides here.
                super.onFinish();
                callback.onFinish();
            }
        });
    }
}
