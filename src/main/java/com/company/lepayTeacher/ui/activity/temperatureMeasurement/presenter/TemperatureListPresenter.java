/*
 * Fetches the temperature measurement list for a date and the current user's card. Any unfinished
 * earlier request is cancelled first. The result goes to the attached view: the list on success, a
 * load error on general or network failure, and the loading indicator is hidden from onUnhandled.
 */
package com.company.lepayTeacher.ui.activity.temperatureMeasurement.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.temperatureMeasurementListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.temperatureMeasurement.contract.TemperatureListContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * 体温测量列表Presenter
 */

public class TemperatureListPresenter extends BasePresenter2<TemperatureListContract.View2> implements TemperatureListContract.Presenter {
    /**
     * Kept so a new request can cancel one still in flight, so an older response cannot arrive
     * after a newer one.
     */
    Call<Result<List<temperatureMeasurementListModel>>> temperatureListCall;

    public void loadTemperatureList(final Activity context, String time) {
        if (temperatureListCall != null && !temperatureListCall.isCanceled()) {
            temperatureListCall.cancel();
            temperatureListCall = null;
        }
        UserStore userStore = UserStore.getInstance(context);
        // This method does not show a loading indicator; it only hides it in onUnhandled.
        temperatureListCall = RetrofitClients.ApiService.getTemperatureMeasurementList(userStore.getCurrentCardId(), time);
        temperatureListCall.enqueue(new ErrorCallback<Result<List<temperatureMeasurementListModel>>>(context) {
            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<List<temperatureMeasurementListModel>> response) {
                // The detail list is passed through unchanged, without a null check.
                view.showTemperatureList(response.getDetail());
                return super.onResultSuccess(statusCode, headers, response);
            }

            @Override
            public boolean handleGeneralError(int statusCode, Headers headers, Result.Error response) {
                view.showLoadError();
                return super.handleGeneralError(statusCode, headers, response);
            }

            @Override
            public boolean onRequestFailed(Throwable throwable, Result.Error response) {
                view.showLoadError();
                return super.onRequestFailed(throwable, response);
            }

            @Override
            public void onUnhandled() {
                view.hideLoading();
                super.onUnhandled();
            }
        });
    }
}
