/*
 * Runs two requests for the current user's card. The first fetches class student lists for a date
 * range and reports every outcome to a callback supplied by the caller. The second fetches one
 * student's records and passes them to the attached view with a heading. Each request cancels its
 * own unfinished predecessor, and both hide the view's loading indicator from onUnhandled.
 */
package com.company.lepayTeacher.ui.activity.temperatureMeasurement.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.temperatureMeasurementClassStudentListModel;
import com.company.lepayTeacher.model.entity.temperatureMeasurementStudentDataModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.temperatureMeasurement.contract.StudentDataContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * 学生数据Presenter
 */

public class StudentDataPresenter extends BasePresenter2<StudentDataContract.StudentDataView> implements StudentDataContract.Presenter {
    /**
     * These are separate calls, so loading the class students and loading one student's records do
     * not cancel each other.
     */
    Call<Result<List<temperatureMeasurementClassStudentListModel>>> classStudentListCall;
    Call<Result<List<temperatureMeasurementStudentDataModel>>> studentDataCall;

    /**
     * This method does not show a loading indicator. Each callback hook is forwarded to the caller
     * and then to the base ErrorCallback handling, but the caller's return values are ignored.
     */
    public void loadClassStudents(ErrorCallback callback, Activity activity, String start, String end, String time) {
        if (classStudentListCall != null && !classStudentListCall.isCanceled()) {
            classStudentListCall.cancel();
            classStudentListCall = null;
        }
        // 请求数据
        UserStore userStore = UserStore.getInstance(activity);
        // start, end and time are passed to the service as given, with no format or order check
        // here.
        classStudentListCall = RetrofitClients.ApiService.getTemperatureClassStudentList(userStore.getCurrentCardId(), start, end, time);
        classStudentListCall.enqueue(new ErrorCallback<Result<List<temperatureMeasurementClassStudentListModel>>>(activity) {

            @Override
            public boolean handleTokenExpired(int statusCode, Headers headers, Result.Error response) {
                callback.handleTokenExpired(statusCode, headers, response);
                return super.handleTokenExpired(statusCode, headers, response);
            }

            @Override
            public boolean handleGeneralError(int statusCode, Headers headers, Result.Error response) {
                callback.handleGeneralError(statusCode, headers, response);
                return super.handleGeneralError(statusCode, headers, response);
            }

            @Override
            public boolean onRequestFailed(Throwable throwable, Result.Error response) {
                callback.onRequestFailed(throwable, response);
                return super.onRequestFailed(throwable, response);
            }

            @Override
            public boolean onCancelled() {
                callback.onCancelled();
                return super.onCancelled();
            }

            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<List<temperatureMeasurementClassStudentListModel>> response) {
                // The caller gets a fresh Result carrying the same code, description, success flag
                // and detail list, with the same list reference. The base handler still receives
                // the original response.
                Result<List<temperatureMeasurementClassStudentListModel>> ret = new Result<>();
                ret.setCode(response.getCode());
                ret.setDescription(response.getDescription());
                ret.setSuccess(response.isSuccess());
                List<temperatureMeasurementClassStudentListModel> classlist = response.getDetail();
                ret.setDetail(classlist);
                callback.onResultSuccess(statusCode, headers, ret);
                return super.onResultSuccess(statusCode, headers, response);
            }

            @Override
            public void onUnhandled() {
                // Unlike the other handlers here, the base handling runs first, then the caller is
                // notified, and then the loading indicator is hidden.
                super.onUnhandled();
                callback.onUnhandled();
                view.hideLoading();
            }
        });
    }

    /**
     * title is only handed back to showStudentData, and classId and recordId select the records on
     * the server.
     */
    public void loadStudentData(final Activity activity, String classId, String recordId, final String title) {
        if (studentDataCall != null && !studentDataCall.isCanceled()) {
            studentDataCall.cancel();
            studentDataCall = null;
        }
        // The loading indicator is shown before the request and hidden in onUnhandled.
        view.showLoading(activity.getString(R.string.common_loading));
        // 请求数据
        UserStore userStore = UserStore.getInstance(activity);
        studentDataCall = RetrofitClients.ApiService.getTemperatureStudentData(userStore.getCurrentCardId(), classId, recordId);
        studentDataCall.enqueue(new ErrorCallback<Result<List<temperatureMeasurementStudentDataModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<List<temperatureMeasurementStudentDataModel>> response) {
                // The detail list goes to the view unchanged, and title fills the view's time
                // parameter.
                view.showStudentData(response.getDetail(), title);
                return super.onResultSuccess(statusCode, headers, response);
            }

            @Override
            public boolean handleGeneralError(int statusCode, Headers headers, Result.Error response) {
                view.showDataError();
                return super.handleGeneralError(statusCode, headers, response);
            }

            @Override
            public boolean onRequestFailed(Throwable throwable, Result.Error response) {
                view.showDataError();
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
