/*
 * Loads the list of items that can be added, filtered by sign, node id and keyword, and passes
 * every outcome on to a caller-supplied ErrorCallback. Unlike HomeListPresenterImpl, each boolean
 * outcome first notifies the caller and then returns the superclass result. As a result, both the
 * caller and ErrorCallback's own handling run, and the caller's return values are ignored. A
 * still-pending earlier items request is cancelled before each new one.
 */
package com.company.lepayTeacher.ui.activity.generalOA.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.generalOAAddItemModle;
import com.company.lepayTeacher.ui.activity.generalOA.contract.ItemsView;
import com.company.lepayTeacher.ui.activity.generalOA.contract.ItemsPresenter;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class ItemsPresenterImpl extends BasePresenter2<ItemsView> implements ItemsPresenter {
    /**
     * Only pending items request; a new load cancels it if it has not already been cancelled.
     */
    private Call<Result<List<generalOAAddItemModle>>> itemsCall;

    /**
     * No loading state is shown and the view is never used here. The caller's callback is the only
     * channel for results, so it must be non-null.
     */
    public void loadItems(int sign, int nodeId, String keyword, ErrorCallback callback, Activity activity) {
        if (itemsCall != null && !itemsCall.isCanceled()) {
            itemsCall.cancel();
            itemsCall = null;
        }
        // sign, nodeId and keyword go to the service unchanged and unchecked.
        itemsCall = RetrofitClients.authService.getAddItemList(sign, nodeId,keyword);
        itemsCall.enqueue(new ErrorCallback<Result<List<generalOAAddItemModle>>>(activity) {


            @Override
            public boolean handleTokenExpired(int errorCode, Headers response, Result.Error error) {
                callback.handleTokenExpired(errorCode, response, error);
                return super.handleTokenExpired(errorCode, response, error);
            }

            @Override
            public boolean handleGeneralError(int errorCode, Headers response, Result.Error error) {
                callback.handleGeneralError(errorCode, response, error);
                return super.handleGeneralError(errorCode, response, error);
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
            public boolean onResultSuccess(int errorCode, Headers response, Result<List<generalOAAddItemModle>> result) {
                // Hand a copy of the result to the caller's callback
                Result result1 = new Result();
                // Copies code, description, success flag and detail one field at a time into an
                // untyped Result, which is then passed to the raw-typed callback.
                result1.setCode(result.getCode());
                result1.setDescription(result.getDescription());
                result1.setSuccess(result.isSuccess());
                result1.setDetail(result.getDetail());
                callback.onResultSuccess(errorCode, response, result1);
                // The caller's return value is dropped, and this callback returns the superclass
                // result.
                return super.onResultSuccess(errorCode, response, result);
            }

            @Override
            public void onUnhandled() {
                // Here the superclass runs before the caller is notified, the reverse of the other
                // overrides.
                super.onUnhandled();
                callback.onUnhandled();
            }
        });
    }
}
