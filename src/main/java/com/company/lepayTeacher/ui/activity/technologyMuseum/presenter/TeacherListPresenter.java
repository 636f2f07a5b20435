/*
 * Fetches the teacher list for a school and class and shows it in the presenter's view.
 * loadTeachers drops any pending teacher call and enqueues a new one with an ErrorCallback bound
 * to the activity. The detail list goes to showTeachers, and a general error calls the view's
 * loadTeachers. Every override calls hideLoading.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.teacherListModel;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.TeacherContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class TeacherListPresenter extends BasePresenter2<TeacherContract.Presenter> implements TeacherContract.View2 {
    /**
     * Holds the teacher request now in flight, so that the next loadTeachers call can cancel it.
     */
    private Call<Result<List<teacherListModel>>> teacherCall;
    private EmptyLayout emptyLayout;

    public TeacherListPresenter(EmptyLayout emptyLayout){
        this.emptyLayout = emptyLayout;
    }
    public void loadTeachers(Activity activity, String schoolId, String classId){
        // A call that was already cancelled is not cancelled again. Either way, the field is then
        // replaced by the new call built below.
        if (teacherCall != null && !teacherCall.isCanceled()) {
            teacherCall.cancel();
            teacherCall = null;
        }

        teacherCall = RetrofitClients.ApiService.getTeacherList(schoolId, classId);
        teacherCall.enqueue(new ErrorCallback<Result<List<teacherListModel>>>(activity) {

            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<teacherListModel>> result) {
                view.showTeachers(result.getDetail());
                view.hideLoading();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                view.loadTeachers();
                view.hideLoading();
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public void onFinish() {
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
