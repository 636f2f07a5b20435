/*
 * Loads the students for a class and school and sends them to the view. It hides the view's
 * loading indicator on success, general error, unhandled and cancelled outcomes, and on a general
 * error it also switches the view to its empty state. It never calls showLoading itself.
 */
package com.company.lepayTeacher.ui.activity.accidents.c;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.studentListModel;
import com.company.lepayTeacher.ui.activity.accidents.a.StudentSelectContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class StudentSelectPresenter extends BasePresenter2<StudentSelectContract.StudentSelectContractView> implements StudentSelectContract.StudentSelectContractPresenter {
    private Call<Result<List<studentListModel>>> studentsCall;
    private EmptyLayout emptyLayout;

    public StudentSelectPresenter(EmptyLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    /**
     * Cancels a pending student request first, so a quick reload replaces the earlier one. The
     * request takes only classId and schoolId, with no card id.
     */
    public void loadStudents(final Activity activity, String classId, String schoolId) {
        if(studentsCall!=null&&!studentsCall.isCanceled()){
            studentsCall.cancel();
            studentsCall = null;
        }
        studentsCall  = RetrofitClients.apiService.getStudentList(classId,schoolId);
        studentsCall.enqueue(new ErrorCallback<Result<List<studentListModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers responseHeaders, Result<List<studentListModel>> result) {
                // The list is shown before loading is hidden, and the base success handling runs
                // last.
                view.showStudents(result.getDetail());
                view.hideLoading();
                return super.onResultSuccess(code, responseHeaders, result);
            }

            @Override
            public boolean handleGeneralError(int errorCode, Headers errorHeaders, Result.Error error) {
                view.showEmpty();
                view.hideLoading();
                return super.handleGeneralError(errorCode, errorHeaders, error);
            }



            // The base handling runs first here, while onCancelled below hides loading before
            // delegating.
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
