/*
 * Loads the class list for a date and submits records for the current user's card. Each action
 * keeps its own call, and any unfinished previous call is cancelled before a new one starts.
 * Results go to the attached view: data or success on the success path, an error on general or
 * network failure, and the loading indicator is hidden from onUnhandled.
 */
package com.company.lepayTeacher.ui.activity.temperatureMeasurement.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.temperatureMeasurementClassListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.temperatureMeasurement.contract.ClassListContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * 班级列表Presenter
 */

public class ClassListPresenter extends BasePresenter2<ClassListContract.View2> implements ClassListContract.Presenter {
    /**
     * Holding each call lets a repeated request cancel the earlier one, so a stale response cannot
     * overwrite newer data.
     */
    Call<Result<List<temperatureMeasurementClassListModel>>> classListCall;
    Call<Result<Object>> submitCall;

    public void loadClassList(final Activity context, String time) {
        if (classListCall != null && !classListCall.isCanceled()) {
            classListCall.cancel();
            classListCall = null;
        }
        UserStore userStore = UserStore.getInstance(context);
        // The card id comes from the stored user session, and time is passed through unchanged as
        // the query value.
        classListCall = RetrofitClients.ApiService.getTemperatureClassList(userStore.getCurrentCardId(), time);
        classListCall.enqueue(new ErrorCallback<Result<List<temperatureMeasurementClassListModel>>>(context) {
            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<List<temperatureMeasurementClassListModel>> response) {
                // The detail list is handed to the view as is, without checking for null.
                view.showClassList(response.getDetail());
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

    /**
     * pos is sent to the server as a string and also passed back to onSubmitSuccess, so the view
     * can tell which entry succeeded.
     */
    public void submitRecord(final Activity context, final int pos) {
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        // Unlike loadClassList, this method shows the loading indicator itself before the request.
        // The empty string passes no message.
        view.showLoading("");
        UserStore userStore = UserStore.getInstance(context);
        submitCall = RetrofitClients.ApiService.submitTemperatureRecord(userStore.getCurrentCardId(), pos+"");
        submitCall.enqueue(new ErrorCallback<Result<Object>>(context) {
            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<Object> response) {
                view.onSubmitSuccess(pos);
                return super.onResultSuccess(statusCode, headers, response);
            }

            @Override
            public boolean handleGeneralError(int statusCode, Headers headers, Result.Error response) {
                view.showSubmitError();
                return super.handleGeneralError(statusCode, headers, response);
            }

            @Override
            public boolean onRequestFailed(Throwable throwable, Result.Error response) {
                view.showSubmitError();
                return super.onRequestFailed(throwable, response);
            }

            @Override
            public void onUnhandled() {
                // The view's loading indicator is hidden before the base handling runs.
                view.hideLoading();
                super.onUnhandled();
            }
        });
    }
}
