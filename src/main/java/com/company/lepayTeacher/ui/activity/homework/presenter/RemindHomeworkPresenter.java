/*
 * Sends a homework comment that ApiRequestFactory builds from the person, homework, comment text
 * and student ids. A new send cancels any earlier one still tracked, shows a loading message and
 * enqueues through an ErrorCallback bound to the activity. Success becomes remindSuccess, server
 * errors and failed requests become remindFailed, and the loading message is hidden in
 * onUnhandled.
 */
package com.company.lepayTeacher.ui.activity.homework.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.activity.homework.contract.RemindHomeworkContract;

import java.util.ArrayList;

import okhttp3.Headers;
import retrofit2.Call;

/**
 * Sends a review comment for a homework to a list of students.
 */
public class RemindHomeworkPresenter extends BasePresenter2<RemindHomeworkContract.View2> implements RemindHomeworkContract.Presenter {

    private Activity activity;
    /**
     * Latest comment request; a new send cancels it, so at most one is running.
     */
    private Call<Result<Object>> commentCall;

    public RemindHomeworkPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void remind(String personId, String homeworkId, String comment, ArrayList<String> studentIds) {
        if (commentCall != null && !commentCall.isCanceled()) {
            commentCall.cancel();
            commentCall = null;
        }
        // The student id list goes into the request unchanged, so an empty list is passed on as it
        // is.
        commentCall = ApiRequestFactory.submitHomeworkComment(personId, homeworkId, comment, studentIds);
        view.showLoading(activity.getString(R.string.common_loading));
        commentCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<Object> result) {
                // Success is reported without reading the result body.
                view.remindSuccess();
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                view.remindFailed();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.remindFailed();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }
}
