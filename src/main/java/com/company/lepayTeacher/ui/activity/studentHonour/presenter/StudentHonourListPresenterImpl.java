/*
 * Loads two lists for a screen: the classes for the current card, and the students of one given
 * class. Each list has its own Call field, so a repeated load cancels only its own pending
 * request. Both loads show a loading message, pass the detail list to the view on success, and
 * report failure on general errors and on cancellation.
 */
package com.company.lepayTeacher.ui.activity.studentHonour.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.UserClassListMode;
import com.company.lepayTeacher.model.entity.UserClassStudentListMode;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.studentHonour.contract.StudentHonourListContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class StudentHonourListPresenterImpl extends BasePresenter2<StudentHonourListContract.ListView2>
        implements StudentHonourListContract.ListPresenter {
    private Call<Result<List<UserClassListMode>>> classListCall;
    private Call<Result<List<UserClassStudentListMode>>> studentListCall;

    /**
     * 班级列表
     */
    public void loadClassList(final Activity activity) {
        // Cancel and clear a pending class request so that only the newest one can reach
        // showClassList.
        if (classListCall != null && !classListCall.isCanceled()) {
            classListCall.cancel();
            classListCall = null;
        }
        view.showLoading("加载中...");
        classListCall = RetrofitClients.authService.fetchClassList(
                UserStore.from(activity).getCurrentCardId());
        classListCall.enqueue(new ErrorCallback<Result<List<UserClassListMode>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<List<UserClassListMode>> body) {
                // An empty or missing detail list is handed to the view unchanged; no check is
                // made here.
                view.showClassList(body.getDetail());
                return false;
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                view.onClassListFailed();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onCancelled() {
                view.onClassListFailed();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                // Unlike loadStudentList, this unhandled branch does not hide loading; it only
                // defers to the base class.
                super.onUnhandled();
            }
        });
    }

    /**
     * 学生列表
     */
    public void loadStudentList(String classId,
                                final Activity activity) {
        if (studentListCall != null && !studentListCall.isCanceled()) {
            studentListCall.cancel();
            studentListCall = null;
        }
        view.showLoading("加载中...");
        // The student request is scoped by both the current card id and classId.
        studentListCall = RetrofitClients.authService.fetchStudentList(
                UserStore.from(activity).getCurrentCardId(), classId);
        studentListCall.enqueue(new ErrorCallback<Result<List<UserClassStudentListMode>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<List<UserClassStudentListMode>> body) {
                // As with classes, the detail list goes to the view exactly as received.
                view.showStudentList(body.getDetail());
                return false;
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                view.onStudentListFailed();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onCancelled() {
                // Cancellation is treated as a failure, and loading is hidden here directly.
                view.onStudentListFailed();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                view.hideLoading();
                super.onUnhandled();
            }
        });
    }
}
