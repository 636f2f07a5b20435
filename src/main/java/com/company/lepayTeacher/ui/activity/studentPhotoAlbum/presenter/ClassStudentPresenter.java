/*
 * Loads, for the current card id from UserStore, the list of classes and the students of one
 * chosen class, and passes each result or failure to the attached view. Each kind of load has its
 * own Call field. Starting a load cancels the still-running call of the same kind, then enqueues a
 * new one whose callback reports success, error or cancellation to the view. The view is used with
 * no null check, so it must be attached before a load starts and for as long as callbacks can
 * arrive.
 */
package com.company.lepayTeacher.ui.activity.studentPhotoAlbum.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.UserClassListMode;
import com.company.lepayTeacher.model.entity.UserClassStudentListMode;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.studentPhotoAlbum.contract.UserClassContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class ClassStudentPresenter extends BasePresenter2<UserClassContract.View2> implements UserClassContract.Presenter {
    private Activity activity;
    private Call<Result<List<UserClassListMode>>> classListCall;
    private Call<Result<List<UserClassStudentListMode>>> studentListCall;

    /**
     * The activity is kept for UserStore lookups and as the context each ErrorCallback is built
     * with.
     */
    public ClassStudentPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadClassList() {
        // Cancelling a running call before replacing it stops a slower earlier response from
        // reaching showClassList after a newer request has started. A call that is already
        // cancelled is just overwritten below.
        if (classListCall!=null&&!classListCall.isCanceled()){
            classListCall.cancel();
            classListCall = null;
        }

        view.showLoading("\u52a0\u8f7d\u4e2d...");
        // The card id is read at call time, so a card change between loads is picked up by the
        // next request.
        classListCall = RetrofitClients.apiService.getUserClassList(UserStore.getInstance(activity).getCurrentCardId());
        classListCall.enqueue(new ErrorCallback<Result<List<UserClassListMode>>>(activity) {
            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<List<UserClassListMode>> result) {
                view.showClassList(result.getDetail());
                return false;
            }

            @Override
            public boolean handleGeneralError(int statusCode, Headers headers, Result.Error body) {
                view.showClassListFailed();
                return super.handleGeneralError(statusCode,headers,body);
            }

            @Override
            public boolean onCancelled() {
                view.showClassListFailed();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }

    @Override
    public void loadStudents(String classId) {
        // Same replace-and-cancel rule as the class list, but kept in a separate field, so a
        // student load never cancels a class load that is still in flight.
        if (studentListCall!=null&&!studentListCall.isCanceled()){
            studentListCall.cancel();
            studentListCall = null;
        }
        view.showLoading("\u52a0\u8f7d\u4e2d...");
        studentListCall = RetrofitClients.apiService.getUserClassStudents(UserStore.getInstance(activity).getCurrentCardId(),classId);
        studentListCall.enqueue(new ErrorCallback<Result<List<UserClassStudentListMode>>>(activity) {
            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<List<UserClassStudentListMode>> result) {
                view.showStudentList(result.getDetail());
                return false;
            }

            @Override
            public boolean handleGeneralError(int statusCode, Headers headers, Result.Error body) {
                view.showStudentListFailed();
                return super.handleGeneralError(statusCode,headers,body);
            }

            @Override
            public boolean onCancelled() {
                view.showStudentListFailed();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }
}
