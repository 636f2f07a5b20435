/*
 * Fetches one page of special matter items and forwards every outcome to a callback supplied by
 * the caller, usually the list fragment's base callback. The type argument chooses between the
 * user's own applications and the approval list. A new request cancels any earlier one that is
 * still running. The presenter itself only hides loading in the fallback hook and leaves all
 * result and error handling to the forwarded callback.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.specialApply.SpecialMatterItemModle;
import com.company.lepayTeacher.ui.activity.OffCampusApply.contract.SpecialMatterListContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class SpecialMatterListPresenter extends BasePresenter2<SpecialMatterListContract.MatterListPresenter> implements SpecialMatterListContract.MatterListView {

    /**
     * The one list request in flight; it is replaced on every load.
     */
    private Call<Result<List<SpecialMatterItemModle>>> listCall;

    /**
     * callback is raw-typed, so its result type is not checked against the list type at compile
     * time.
     */
    public void loadMatterList(Activity activity, int type, int pageNo, ErrorCallback callback, String cardId) {
        // The cancelled request's onCancelled still reaches the caller's callback through the
        // forwarding below.
        if(null != listCall && !listCall.isCanceled()){
            listCall.cancel();
            listCall = null;
        }
        // type 0 lists the user's own applications, any other type the approval list
        if(type == 0) {
            // Pages hold 20 items; pageNo comes from the caller, starting at 1.
            listCall = RetrofitClients.ApiService.getMyApplyMatterList(cardId, pageNo, 20);
        }else{
            listCall = RetrofitClients.ApiService.getApprovalMatterList(cardId, pageNo, 20);
        }
        // The wrapper exists so the request is bound to this activity while the caller's callback
        // makes every decision.
        listCall.enqueue(new ErrorCallback<Result<List<SpecialMatterItemModle>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers rawResponse, Result<List<SpecialMatterItemModle>> result) {
                return callback.onResultSuccess(code, rawResponse, result);
            }

            @Override
            public boolean handleTokenExpired(int code, Headers rawResponse, Result.Error error) {
                return callback.handleTokenExpired(code, rawResponse, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers rawResponse, Result.Error error) {
                return callback.handleGeneralError(code, rawResponse, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                return callback.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                return callback.onCancelled();
            }

            // The only hook with its own work: loading is hidden here before the caller's fallback
            // runs.
            @Override
            public void onUnhandled() {
                view.hideLoading();
                callback.onUnhandled();
            }
        });
    }
}
