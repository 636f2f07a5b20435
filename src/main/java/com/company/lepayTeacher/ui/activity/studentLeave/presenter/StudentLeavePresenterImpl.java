/*
 * Runs the network requests behind the student leave screen and reports each outcome to the
 * attached view. Every public method follows one pattern: cancel the pending call of its kind,
 * build a new Retrofit call, and enqueue it with an ErrorCallback. That callback's overrides pass
 * success data or an error signal to the view before deferring to the base handling. The five Call
 * fields are the only shared state, one per request kind. Requests of different kinds can
 * therefore run side by side, while a repeat of the same kind replaces the earlier one.
 */
package com.company.lepayTeacher.ui.activity.studentLeave.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.LeaveType;
import com.company.lepayTeacher.model.entity.QiUpToken;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.StudentLeaveClassListType;
import com.company.lepayTeacher.model.entity.UserClassStudentListMode;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.studentLeave.view.StudentLeaveContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class StudentLeavePresenterImpl extends BasePresenter2<StudentLeaveContract.StudentLeaveView> implements StudentLeaveContract.StudentLeavePresenter {

    /**
     * Holds the latest call for each request kind so the next request of that kind can cancel it.
     */
    private Call<Result<List<StudentLeaveClassListType>>> leaveClassesCall;
    private Call<Result<List<UserClassStudentListMode>>> studentListCall;
    private Call<Result<List<LeaveType>>> leaveTypesCall;
    private Call<Result<QiUpToken>> qiniuTokenCall;
    private Call<Result<Object>> submitCall;

    /**
     * Supplies the context for every ErrorCallback, for the user store and for the "committing"
     * string.
     */
    private Activity activity;

    public StudentLeavePresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void loadLeaveClasses(String schoolId) {
        // Cancelling a still-pending call keeps only the newest result flowing to the view. A call
        // that is already cancelled is simply replaced.
        if (leaveClassesCall != null && !leaveClassesCall.isCanceled()) {
            leaveClassesCall.cancel();
            leaveClassesCall = null;
        }
        leaveClassesCall = RetrofitClients.ApiService.getStudentLeaveClassList(schoolId);

        leaveClassesCall.enqueue(new ErrorCallback<Result<List<StudentLeaveClassListType>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<StudentLeaveClassListType>> entity) {
                // The detail list is passed through unchanged, so the view receives whatever the
                // server's result carried.
                view.showLeaveClasses(entity.getDetail());
                return super.onResultSuccess(code, response, entity);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                // Server-side errors and transport failures leave the view in the same error state
                // and close the loading indicator.
                view.showLeaveClassesError();
                view.hideLoading();
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable throwable, Result.Error em) {
                view.showLeaveClassesError();
                view.hideLoading();
                return super.onRequestFailed(throwable, em);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }
        });

    }

    public void loadStudentList(String clsId) {
        if (studentListCall != null && !studentListCall.isCanceled()) {
            studentListCall.cancel();
            studentListCall = null;
        }
        // Only this request and the submit open a loading indicator before they are enqueued.
        view.showLoading("加载中...");
        // Students are requested for the current card id held in the user store together with the
        // chosen class id.
        studentListCall = RetrofitClients.ApiService.getClassStudentList(UserStore.getInstance(activity).getCurrentCardId(), clsId);

        studentListCall.enqueue(new ErrorCallback<Result<List<UserClassStudentListMode>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<UserClassStudentListMode>> entity) {
                view.showStudentList(entity.getDetail());
                // Unlike the other success handlers, this one returns false rather than the base
                // class result.
                return false;
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                view.showStudentListError();
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public boolean onCancelled() {
                // A cancelled request, which the cancel above can cause, is shown as an error and
                // closes the loading indicator.
                view.showStudentListError();
                view.hideLoading();
                return super.onCancelled();
            }

            @Override
            public void onUnhandled() {
                // The loading indicator opened at the start of this method is closed here, before
                // the base handling.
                view.hideLoading();
                super.onUnhandled();
            }
        });

    }

    public void loadLeaveTypes(String schoolId) {
        if (leaveTypesCall != null && !leaveTypesCall.isCanceled()) {
            leaveTypesCall.cancel();
            leaveTypesCall = null;
        }
        leaveTypesCall = RetrofitClients.ApiService.getLeaveTypes(schoolId);
        leaveTypesCall.enqueue(new ErrorCallback<Result<List<LeaveType>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<LeaveType>> entity) {
                view.showLeaveTypes(entity.getDetail());
                return super.onResultSuccess(code, response, entity);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                // Both error paths only flag the error. The loading indicator is left to
                // onUnhandled.
                view.showLeaveTypesError();
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable throwable, Result.Error em) {
                view.showLeaveTypesError();
                return super.onRequestFailed(throwable, em);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }

    /**
     * Sends a leave request built by ApiRequestFactory from the given fields, all passed on
     * unchanged: times as longs, the absence count as a double, and images as strings.
     */
    public void submitLeave(String cardId, String schoolId, int leaveType,
                            long fromTime, long endTime, String reason,
                            double ditchingCount, int leaveWay, List<String> images) {
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        submitCall = ApiRequestFactory.commitLeave(cardId, schoolId, leaveType,
                fromTime, endTime, reason, ditchingCount, leaveWay, images);

        // The indicator is shown after the call is built but before it is enqueued, so it covers
        // the whole request.
        view.showLoading(activity.getString(R.string.committing));
        submitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<Object> entity) {
                // The view decides what success or failure means for the screen. This presenter
                // only signals which one happened.
                view.onSubmitSuccess();
                return super.onResultSuccess(code, response, entity);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                view.onSubmitError();
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable throwable, Result.Error em) {
                view.onSubmitError();
                return super.onRequestFailed(throwable, em);
            }

            @Override
            public void onUnhandled() {
                // Closes the committing indicator after the base handling has run.
                super.onUnhandled();
                view.hideLoading();
            }
        });

    }

    /**
     * Fetches an upload token for the school. Only a successful result is forwarded, through
     * onQiniuTokenLoaded. No error method of the view is called from here.
     */
    public void loadQiniuToken(String mSchoolId) {
        if (qiniuTokenCall != null && !qiniuTokenCall.isCanceled()) {
            qiniuTokenCall.cancel();
            qiniuTokenCall = null;
        }
        qiniuTokenCall = RetrofitClients.ApiService.getQiniuUpToken(mSchoolId);

        qiniuTokenCall.enqueue(new ErrorCallback<Result<QiUpToken>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<QiUpToken> entity) {
                view.onQiniuTokenLoaded(entity.getDetail());
                return super.onResultSuccess(code, response, entity);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }
        });

    }
}
