/*
 * Loads a device's latest sports summary, latest sleep summary and a heart-rate series for a time
 * range, and sends each result or failure state to the summary view given at construction. Each of
 * the three loaders follows the same steps: cancel its earlier request if it is still uncancelled,
 * build a new request for the stored device id, show a loading message, then enqueue the request
 * with an ErrorCallback bound to the activity. The three kinds keep separate call fields, so a new
 * sleep load never cancels a sports or heart-rate load. Every callback override updates the view
 * and then forwards to the base callback, and onUnhandled hides the loading message after the base
 * handling.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.BluetoothHeartRateData;
import com.company.lepayTeacher.model.entity.BluetoothLastSleepData;
import com.company.lepayTeacher.model.entity.BluetoothLastSportsData;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.contract.BluetoothSummaryContract;

import java.util.List;

import retrofit2.Call;

public class BluetoothDataPresenter extends BasePresenter2<BluetoothSummaryContract.BluetoothSummaryView> implements BluetoothSummaryContract.BluetoothSummaryPresenter {
    /**
     * Passed to each ErrorCallback and not otherwise used in this class.
     */
    private Activity activity;
    /**
     * Sent with every request and not reassigned by this class, so a different device needs a
     * different presenter.
     */
    private String deviceId;
    /**
     * Receives every result from this class; the view inherited from BasePresenter2 is not used
     * here.
     */
    private BluetoothSummaryContract.BluetoothSummaryView summaryView;
    /**
     * Each request kind has its own field, so each loader cancels only its own earlier request.
     */
    private Call<Result<BluetoothLastSportsData>> sportsCall;
    private Call<Result<BluetoothLastSleepData>> sleepCall;
    private Call<Result<List<BluetoothHeartRateData>>> heartRateCall;

    public BluetoothDataPresenter(Activity activity, String deviceId, BluetoothSummaryContract.BluetoothSummaryView summaryView) {
        this.activity = activity;
        this.deviceId = deviceId;
        this.summaryView = summaryView;
    }


    @Override
    public void loadSportsSummary() {
        // A repeat call drops the earlier sports request; a request that is already cancelled is
        // simply replaced.
        if (sportsCall != null && !sportsCall.isCanceled()) {
            sportsCall.cancel();
            sportsCall = null;
        }
        sportsCall = RetrofitClients.authService.getLastSportsData(this.deviceId);
        summaryView.showLoading("正在获取运动数据...");
        sportsCall.enqueue(new ErrorCallback<Result<BluetoothLastSportsData>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers raw, Result<BluetoothLastSportsData> data) {
                // The payload from the Result wrapper goes to the view without any checks.
                summaryView.showLastSports(data.getDetail());
                return super.onResultSuccess(code, raw, data);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers raw, Result.Error error) {
                // A server-side error and a transport failure both reset the view before the base
                // callback's own handling runs.
                summaryView.resetState();
                return super.handleGeneralError(code, raw, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                summaryView.resetState();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                summaryView.hideLoading();
            }
        });
    }

    @Override
    public void loadSleepSummary() {
        if (sleepCall != null && !sleepCall.isCanceled()) {
            sleepCall.cancel();
            sleepCall = null;
        }
        sleepCall = RetrofitClients.authService.getLastSleepData(this.deviceId);
        summaryView.showLoading("正在获取睡眠数据...");
        sleepCall.enqueue(new ErrorCallback<Result<BluetoothLastSleepData>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers raw, Result<BluetoothLastSleepData> data) {
                summaryView.showLastSleep(data.getDetail());
                return super.onResultSuccess(code, raw, data);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers raw, Result.Error error) {
                summaryView.hideSummaryLoading();
                return super.handleGeneralError(code, raw, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                summaryView.hideSummaryLoading();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                summaryView.hideLoading();
            }
        });
    }

    /**
     * startTime and endTime go to the server unchanged, with no check that the start comes before
     * the end.
     */
    @Override
    public void loadHeartRateRange(int startTime, int endTime) {
        if (heartRateCall != null && !heartRateCall.isCanceled()) {
            heartRateCall.cancel();
            heartRateCall = null;
        }
        heartRateCall = RetrofitClients.authService.getHeartRateData(this.deviceId,startTime,endTime);
        summaryView.showLoading("正在获取心率数据...");
        heartRateCall.enqueue(new ErrorCallback<Result<List<BluetoothHeartRateData>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers raw, Result<List<BluetoothHeartRateData>> data) {
                summaryView.showHeartRates(data.getDetail());
                return super.onResultSuccess(code, raw, data);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers raw, Result.Error error) {
                // Both failure paths show the empty summary state, while the sports loader resets
                // the view and the sleep loader calls hideSummaryLoading.
                summaryView.showSummaryEmpty();
                return super.handleGeneralError(code, raw, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                summaryView.showSummaryEmpty();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                summaryView.hideLoading();
            }
        });
    }
}
