/*
 * Loads the read and unread recipients of a notice and sends read reminders, each through its own
 * Call field so the two kinds of request never cancel each other. Starting either one cancels a
 * live earlier request of the same kind, shows a loading dialog with its own message and hides it
 * in onUnhandled. Success and failure go to separate view methods: showReadStatus or showError for
 * loading, and showRemindSuccess or showRemindError for reminders.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.ReadUnreadPerson;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.contract.ReadUnreadContract;

import okhttp3.Headers;
import retrofit2.Call;

public class ReadStatusPresenter extends BasePresenter2<ReadUnreadContract.ReadStatusView>
        implements ReadUnreadContract.ReadStatusContract {

    private Activity activity;

    /**
     * Separate fields let a reminder be sent while the read list is still loading.
     */
    private Call<Result<ReadUnreadPerson>> readCall;
    private Call<Result<Object>> reminderCall;


    public ReadStatusPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadReadStatus(String noticeId, String userId, String classId) {
        if(readCall != null && !readCall.isCanceled()) {
            readCall.cancel();
            readCall = null;
        }
        // noticeId, userId and classId are passed through unchanged.
        readCall = RetrofitClients.authService.getReadUnreadPersons(noticeId, userId, classId);
        view.showLoading(activity.getString(R.string.common_loading));
        readCall.enqueue(new ErrorCallback<Result<ReadUnreadPerson>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers rawResponse,
                                           Result<ReadUnreadPerson> t) {
                view.showReadStatus(t.getDetail());
                return super.onResultSuccess(code, rawResponse, t);
            }

            @Override
            public boolean handleGeneralError(int code, Headers rawResponse,
                                              Result.Error error) {
                // A server error and a transport failure show the same error state.
                view.showError();
                return super.handleGeneralError(code, rawResponse, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showError();
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();

                view.hideLoading();
            }
        });
    }

    @Override
    public void sendReminder(String userId, String cardId, String noticeId) {
        if(reminderCall != null && !reminderCall.isCanceled()) {
            reminderCall.cancel();
            reminderCall = null;
        }

        // All three ids go to the server in the order given; nothing is taken from UserStore here.
        reminderCall = RetrofitClients.authService.sendReadReminder(userId, cardId, noticeId);
        view.showLoading(activity.getString(R.string.reminding_sending));
        reminderCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers rawResponse,
                                           Result<Object> t) {
                // The reply body is not read; only reaching the success callback matters.
                view.showRemindSuccess();
                return super.onResultSuccess(code, rawResponse, t);
            }

            @Override
            public boolean handleGeneralError(int code, Headers rawResponse,
                                              Result.Error error) {
                view.showRemindError();
                return super.handleGeneralError(code, rawResponse, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showRemindError();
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
