/*
 * Loads and saves a Bluetooth device owner's personal profile through the auth service, keyed by
 * the device MAC, and reports each outcome to the view inherited from BasePresenter2. Each method
 * cancels its own earlier pending call before issuing a new one, then shows a loading message and
 * enqueues an ErrorCallback whose hooks drive the view. Both paths also write the step target into
 * the static NavigationUtil.delayMillis, so that shared value tracks the last profile loaded or
 * successfully saved.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.BluetoothPersonalContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.BluetoothPersonalInfo;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.util.NavigationUtil;

import okhttp3.Headers;
import retrofit2.Call;

public class BluetoothPersonalPresenter extends BasePresenter2<BluetoothPersonalContract.BluetoothPersonalView> implements BluetoothPersonalContract.BluetoothPersonalPresenter {

    /**
     * Pending load request, kept so that a repeated load can cancel it first.
     */
    private Call<Result<BluetoothPersonalInfo>> personalInfoCall;
    private Call<Result<Object>> commitCall;
    /**
     * Supplies the loading-message strings and is the context handed to every ErrorCallback
     * created here.
     */
    private Activity activity;

    public BluetoothPersonalPresenter(Activity activity){
        this.activity = activity;
    }

    public void loadPersonalInfo(String mac) {
        // A call that is already cancelled is simply replaced; a live one is cancelled, so a new
        // load replaces the earlier one rather than running beside it.
        if(personalInfoCall!=null&&!personalInfoCall.isCanceled()){
            personalInfoCall.cancel();
            personalInfoCall = null;
        }
        personalInfoCall = RetrofitClients.authService.getBluetoothPersonalInfo(mac);
        view.showLoading(activity.getString(R.string.common_loading));

        personalInfoCall.enqueue(new ErrorCallback<Result<BluetoothPersonalInfo>>(activity){
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<BluetoothPersonalInfo> body) {
                // The view gets the detail even when it is null; only the step-target copy below
                // is guarded.
                view.showPersonalInfo(body.getDetail());
                try{ //目标步数为空或读取出错时保留原值
                    if(body.getDetail()!=null)
                    NavigationUtil.delayMillis = body.getDetail().getStepTarget();
                }catch(Exception e){}
                return super.onResultSuccess(code, headers, body);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                // Server-reported errors and transport failures lead to the same view call before
                // the base class's own handling.
                view.showPersonalLoading();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showPersonalLoading();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }

    /**
     * Sends all profile fields in one save request with no validation here, so ranges such as age
     * or height are left to the caller and the server.
     */
    public void commitPersonalInfo(int gender, int age, int sportStepLength, int stepTarget, int height, String mac, String userName, String phone) {
        if(commitCall!=null&&!commitCall.isCanceled()){
            commitCall.cancel();
            commitCall = null;
        }

        commitCall = RetrofitClients.authService.saveBluetoothPersonalInfo(gender,age,sportStepLength,stepTarget,height,mac,userName,phone);
        view.showLoading(activity.getString(R.string.committing));

        commitCall.enqueue(new ErrorCallback<Result<Object>>(activity){
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<Object> body) {
                // Uses the stepTarget argument rather than the response, whose body is an untyped
                // Result<Object>; a failed save leaves the static value unchanged.
                NavigationUtil.delayMillis = stepTarget;
                view.hidePersonalLoading();
                return super.onResultSuccess(code, headers, body);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                // Both failure paths call showPersonalEmpty and then defer to the base handler.
                view.showPersonalEmpty();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showPersonalEmpty();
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
