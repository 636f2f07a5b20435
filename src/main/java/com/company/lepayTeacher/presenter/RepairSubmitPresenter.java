/*
 * Loads repair types and submits a repair request with attached file names. Each request is kept
 * in a private call field, and a newer request of the same kind cancels it while it is still live.
 * On success the type list goes straight to showRepairTypes. The submit request is built by
 * ApiRequestFactory rather than by the auth service directly. Its success and general-error
 * outcomes call showTypeLoading or hideTypeLoading, and all four overrides hide the loading
 * indicator shown before enqueueing.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.RepairTypeContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.RepairReportType;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

public class RepairSubmitPresenter extends BasePresenter2<RepairTypeContract.RepairTypeView> implements RepairTypeContract.RepairTypePresenter {

    private Call<Result<List<RepairReportType>>> typeCall = null;
    private Call<Result<String>> submitCall = null;

    public void loadRepairTypes(Activity context) {
        if (typeCall != null && !typeCall.isCanceled()) {
            typeCall.cancel();
            typeCall = null;
        }
        // This is the same query as RepairReportPresenter.loadRepairTypes, with the fixed first
        // argument 1 plus the current card id, but failures here get only ErrorCallback's default
        // handling.
        typeCall = RetrofitClients.authService.getRepairTypes(1, UserStore.getInstance(context).getCurrentCardId());
        typeCall.enqueue(new ErrorCallback<Result<List<RepairReportType>>>(context) {

            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<List<RepairReportType>> result) {
                view.showRepairTypes(result.getDetail());
                return super.onResultSuccess(statusCode, headers, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }


        });
    }

    public void submitRepair(Activity context, int typeId, String typeName, String content, List<String> fileNames) {
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        view.showLoading(context.getResources().getString(R.string.logining));
        // The type id, type name, content and list of file names are passed as given to
        // ApiRequestFactory, together with the current card id.
        submitCall = ApiRequestFactory.submitRepairApply(typeId, typeName, content, fileNames, UserStore.getInstance(context).getCurrentCardId());
        submitCall.enqueue(new ErrorCallback<Result<String>>(context) {

            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<String> result) {
                view.showTypeLoading();
                view.hideLoading();
                return super.onResultSuccess(statusCode, headers, result);
            }

            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error responseError) {
                view.hideTypeLoading();
                view.hideLoading();
                // General errors return false without deferring to ErrorCallback, unlike success
                // and cancellation, which return the superclass result.
                return false;
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }

            @Override
            public boolean onCancelled() {
                view.hideLoading();
                return super.onCancelled();
            }
        });
    }
}
