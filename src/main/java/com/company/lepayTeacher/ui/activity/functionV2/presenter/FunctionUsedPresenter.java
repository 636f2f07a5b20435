/*
 * Fetches the used-function data for the current card, narrowed by a numeric type and a name
 * string, and shows the single returned model on the view. Repeated calls cancel the earlier
 * pending request held in usedCall. Error hooks return the ErrorCallback defaults, onUnhandled is
 * empty and onCancelled returns true.
 */
package com.company.lepayTeacher.ui.activity.functionV2.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.function.FunctionV2UsedModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.functionV2.contract.UsedListContract;

import okhttp3.Headers;

import retrofit2.Call;

public class FunctionUsedPresenter extends BasePresenter2<UsedListContract.Presenter>
        implements UsedListContract.View2 {

    /**
     * Latest used-function request; overwritten on every loadUsedFunction call.
     */
    private Call<Result<FunctionV2UsedModel>> usedCall;

    @Override
    public void loadUsedFunction(Activity act, long type, String name) {
        // A still-pending earlier request is cancelled before the new one is built.
        if(usedCall != null && !usedCall.isCanceled()) {
            usedCall.cancel();
            usedCall = null;
        }

        // type is a long here and name is passed as given, so a null or empty name reaches the API
        // unchanged.
        usedCall = RetrofitClients.apiService.fetchUsedFunction(
                UserStore.getInstance(act.getApplicationContext()).getCurrentCardId(),
                type,
                name
        );

        usedCall.enqueue(
                new ErrorCallback<Result<FunctionV2UsedModel>>(act) {
                    @Override
                    public boolean onResultSuccess(int statusCode, Headers response, Result<FunctionV2UsedModel> result) {
                        // The detail is handed to showUsed without a null check, and false is
                        // returned.
                        view.showUsed(result.getDetail());
                        return false;
                    }

                    @Override
                    public boolean handleTokenExpired(int statusCode, Headers response, Result.Error errorResponse) {
                        return super.handleTokenExpired(statusCode, response, errorResponse);
                    }

                    @Override
                    public boolean handleGeneralError(int statusCode, Headers response, Result.Error errorResponse) {
                        return super.handleGeneralError(statusCode, response, errorResponse);
                    }

                    @Override
                    public boolean onRequestFailed(Throwable t, Result.Error errorResponse) {
                        return super.onRequestFailed(t, errorResponse);
                    }

                    // Nothing here updates the view when an outcome ends at this hook.
                    @Override
                    public void onUnhandled() {

                    }

                    // Reports true on cancellation with no other work.
                    @Override
                    public boolean onCancelled() {
                        return true;
                    }
                }
        );
    }
}
