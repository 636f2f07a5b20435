/*
 * Uploads bracelet records in two independent requests built by ApiRequestFactory for a device
 * MAC: one carrying sleep and sports lists plus five numeric values, and one carrying heart-rate
 * samples. Each request has its own Call field, so a new upload cancels only the pending request
 * of the same kind. Each callback hook calls one distinct method on the view given to the
 * constructor, alongside the base ErrorCallback behaviour. Neither method shows a loading message.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.BluetoothDataContract;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.BluetoothHeartRateData;
import com.company.lepayTeacher.model.entity.BluetoothSleepData;
import com.company.lepayTeacher.model.entity.BluetoothSportsData;
import com.company.lepayTeacher.model.entity.Result;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

//上传睡眠、运动和心率数据
public class BluetoothUploadPresenter extends BasePresenter2<BluetoothDataContract.BluetoothDataView> implements BluetoothDataContract.BluetoothDataPresenter {
    private Call<Result<Object>> uploadHeartRateCall;
    private Activity activity;
    /**
     * Hides any view field inherited from BasePresenter2, so the callbacks below resolve view to
     * this constructor-supplied one.
     */
    private BluetoothDataContract.BluetoothDataView view;
    private Call<Result<Object>> uploadSleepAndSportsCall;


    public BluetoothUploadPresenter(Activity activity,BluetoothDataContract.BluetoothDataView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * v1 to v5 go to the request factory unchanged and in this order; the lists are passed as
     * given, with no null or empty check here.
     */
    @Override
    public void uploadBluetoothData(String mac, long v1, long v2, long v3, long v4, long v5, List<BluetoothSleepData> sleepData, List<BluetoothSportsData> sportsData) {
        // Cancels only a pending sleep/sports upload; a heart-rate upload in flight is left alone.
        if(uploadSleepAndSportsCall!=null&&!uploadSleepAndSportsCall.isCanceled()){
            uploadSleepAndSportsCall.cancel();
            uploadSleepAndSportsCall = null;
        }
        uploadSleepAndSportsCall = ApiRequestFactory.uploadSleepSports(mac,v1,v2,v3,v4,v5,sleepData,sportsData);
        uploadSleepAndSportsCall.enqueue(new ErrorCallback<Result<Object>>(activity){
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<Object> body) {
                view.showSyncProgress();
                return super.onResultSuccess(code, headers, body);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                view.showSyncing();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showSyncing();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                // The base hook runs before the view is told showSyncDone.
                super.onUnhandled();
                view.showSyncDone();
            }
        });
    }

    @Override
    public void uploadHeartRate(String mac, List<BluetoothHeartRateData> list) {
        if(uploadHeartRateCall!=null&&!uploadHeartRateCall.isCanceled()){
            uploadHeartRateCall.cancel();
            uploadHeartRateCall = null;
        }

        // No loading message is shown for this request, so the view gets no signal until one of
        // the callbacks fires.
        uploadHeartRateCall = ApiRequestFactory.uploadHeartRate(mac,list);

        uploadHeartRateCall.enqueue(new ErrorCallback<Result<Object>>(activity){
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<Object> body) {
                view.showSyncFailed();
                return super.onResultSuccess(code, headers, body);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                // Server errors and transport failures share the showNoDevice call.
                view.showNoDevice();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showNoDevice();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.showDeviceConnected();
            }
        });
    }
}
