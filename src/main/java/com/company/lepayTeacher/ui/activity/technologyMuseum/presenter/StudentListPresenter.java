/*
 * Fetches the students of one class in a school and hands them to the presenter's view.
 * loadStudents cancels any earlier student request still held, builds a new one from the school
 * and class ids, and enqueues it with an ErrorCallback bound to the activity. On success the
 * reply's detail list goes to showStudents, and a general error is reported through
 * showStudentsFailed. Each of the four overrides hides the loading state.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.studentListModel;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.StudentContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class StudentListPresenter extends BasePresenter2<StudentContract.Presenter> implements StudentContract.View2 {
    /**
     * Only the newest student request is kept here. loadStudents cancels the previous one before
     * replacing it, so two loads for different classes do not both stay in flight.
     */
    private Call<Result<List<studentListModel>>> studentCall;
    private EmptyLayout emptyLayout;
    public StudentListPresenter(EmptyLayout emptyLayout){
        this.emptyLayout = emptyLayout;
    }

    public void loadStudents(Activity activity, String schoolId, String classId){
        if (studentCall != null && !studentCall.isCanceled()) {
            studentCall.cancel();
            studentCall = null;
        }

        studentCall = RetrofitClients.ApiService.getStudentList(schoolId, classId);
        studentCall.enqueue(new ErrorCallback<Result<List<studentListModel>>>(activity) {

            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<studentListModel>> result) {
                view.showStudents(result.getDetail());
                view.hideLoading();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                // On a general error the view's showStudentsFailed is called instead of showing anything
                // from the reply.
                view.showStudentsFailed();
                view.hideLoading();
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public void onFinish() {
                // Here the base onFinish runs before the view is touched. The other overrides do
                // the reverse: they update the view first and call super last.
                super.onFinish();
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
