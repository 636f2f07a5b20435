/*
 * Loads the grade list and the class list for a school, each as its own asynchronous request. Each
 * has a dedicated Call field, so repeating a request cancels the same kind still running. Both
 * show a loading state in the shared EmptyLayout before sending and hide it in every overridden
 * outcome. Results go to view.showGrades or view.showClasses. On a general error the view's
 * loadGrades or loadClasses is called instead, and then the base handler runs.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.classListModel;
import com.company.lepayTeacher.model.entity.gradeListModel;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.GradeClassContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class TechnologyMuseumGradeClassPresenter extends BasePresenter2<GradeClassContract.Presenter> implements GradeClassContract.View2 {
    private Call<Result<List<gradeListModel>>> gradesCall;
    private Call<Result<List<classListModel>>> classesCall;
    /**
     * Passed to every showLoading call; public, and set only by the constructor.
     */
    public EmptyLayout emptyLayout;


    public TechnologyMuseumGradeClassPresenter(EmptyLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    @Override
    public void loadGrades(Activity activity, String schoolId) {
        // Cancellation is per field, so a grade reload never cancels a class load and vice versa.
        if (gradesCall != null && !gradesCall.isCanceled()) {
            gradesCall.cancel();
            gradesCall = null;
        }
        view.showLoading("加载中...", emptyLayout);
        gradesCall = RetrofitClients.authService.getGrades(schoolId);
        gradesCall.enqueue(new ErrorCallback<Result<List<gradeListModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<gradeListModel>> result) {
                view.showGrades(result.getDetail());
                view.hideLoading();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                // This is the view's no-argument loadGrades, not this presenter's loadGrades,
                // which takes an activity and school id.
                view.loadGrades();
                view.hideLoading();
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public void onUnhandled() {
                // Base handling runs first, then the loading state is cleared.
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

    @Override
    public void loadClasses(Activity activity, String schoolId) {
        if (classesCall != null && !classesCall.isCanceled()) {
            classesCall.cancel();
            classesCall = null;
        }
        view.showLoading("加载中...", emptyLayout);
        // Only schoolId is sent, so the class request does not depend on any loaded grade.
        classesCall = RetrofitClients.authService.getClasses(schoolId);
        classesCall.enqueue(new ErrorCallback<Result<List<classListModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<classListModel>> result) {
                view.showClasses(result.getDetail());
                view.hideLoading();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                // A general error calls the view's no-argument loadClasses before the spinner is
                // hidden and the base handler runs.
                view.loadClasses();
                view.hideLoading();
                return super.handleGeneralError(code, response, error);
            }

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
