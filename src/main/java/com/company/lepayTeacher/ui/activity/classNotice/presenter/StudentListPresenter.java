/*
 * Loads the students of one class by its id and passes the list to the view's showStudents,
 * showing a loading indicator while the request runs. Unlike the other presenters, this request
 * needs no card id. A still-live earlier request is cancelled before the new one is enqueued, so
 * its Call field always refers to the most recent load.
 */
package com.company.lepayTeacher.ui.activity.classNotice.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.cn.ClassStudentEntity;
import com.company.lepayTeacher.ui.activity.classNotice.contract.StudentListContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class StudentListPresenter extends BasePresenter2<StudentListContract.StudentListPresenter> implements StudentListContract.StudentListView {
    /**
     * The in-flight student-list request, cancelled when loadStudents is called again.
     */
    private Call<Result<List<ClassStudentEntity>>> studentsCall;
    private boolean pending = false;

    @Override
    public void loadStudents(String classId,Activity activity) {
        if (studentsCall != null && !studentsCall.isCanceled()) {
            studentsCall.cancel();
            studentsCall = null;
        }
        view.showLoading("加载中...");
        // Only the class id is sent, with no card id from UserStore.
        studentsCall = RetrofitClients.ApiService.getClassStudents(classId);
        studentsCall.enqueue(new ErrorCallback<Result<List<ClassStudentEntity>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<ClassStudentEntity>> result) {
                // The list is shown before the indicator is hidden, then the base success result
                // is returned.
                view.showStudents(result.getDetail());
                view.hideLoading();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                // On a general error the view's showStudentsFailed is called, then the base callback
                // still reports the error.
                view.showStudentsFailed();
                view.hideLoading();
                return super.handleGeneralError(code, response, error);
            }


            @Override
            public void onUnhandled() {
                // The base handling runs first, then the indicator is hidden.
                super.onUnhandled();
                view.hideLoading();
            }

            @Override
            public boolean onCancelled() {
                // Cancellation hides the indicator and returns the base class's result.
                view.hideLoading();
                return super.onCancelled();
            }
        });
    }
}
