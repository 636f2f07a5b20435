/*
 * Loads the list of FunctionRoomDis records for one application id and shows them in the view. The
 * activity given at construction provides the loading text and the ErrorCallback context. A new
 * load cancels an earlier one that is still live. The dialog is shown before the request is queued
 * and is hidden in onUnhandled.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.FunctionRoomDisContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.FunctionRoomDis;
import com.company.lepayTeacher.model.entity.Result;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

public class FunctionRoomDisPresenter extends BasePresenter2<FunctionRoomDisContract.FunctionRoomDisView> implements FunctionRoomDisContract.FunctionRoomDisPresenter {

    private Call<Result<List<FunctionRoomDis>>> call;
    private Activity activity;

    public FunctionRoomDisPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadFunctionRoomDis(String aId) {
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        call = RetrofitClients.ApiService.getFunctionRoomDis(aId);
        view.showLoading(activity.getString(R.string.common_loading));

        call.enqueue(new ErrorCallback<Result<List<FunctionRoomDis>>>(activity) {
            @Override
            public boolean onResultSuccess(int i, Headers headers, Result<List<FunctionRoomDis>> dataResult) {
                view.showRoomDis(dataResult.getDetail());
                return super.onResultSuccess(i, headers, dataResult);
            }

            // Both error paths call showRoomDisLoading before the base class's own handling;
            // success passes the list straight through to showRoomDis.
            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error error) {
                view.showRoomDisLoading();
                return super.handleGeneralError(status, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showRoomDisLoading();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }
}
