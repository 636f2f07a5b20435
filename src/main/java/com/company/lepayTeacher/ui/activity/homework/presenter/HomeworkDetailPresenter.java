/*
 * Loads one homework for the detail screen and sends the delete request behind remindUnread, each
 * through an ErrorCallback bound to the activity. Both methods follow the same pattern: cancel the
 * earlier call of the same kind, show a loading message, enqueue, then map the outcome onto the
 * view. Success and both error routes reach the view before the base callback handles them, and
 * the loading message is hidden only from onUnhandled.
 */
package com.company.lepayTeacher.ui.activity.homework.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.HomeworkDetailRep;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.activity.homework.contract.HomeworkDetailContract;

import okhttp3.Headers;
import retrofit2.Call;

/**
 * Loads one homework and deletes it; each request kind keeps at most one call in flight.
 */
public class HomeworkDetailPresenter extends BasePresenter2<HomeworkDetailContract.View2> implements HomeworkDetailContract.Presenter {

    private Activity activity;
    private Call<Result<HomeworkDetailRep>> detailCall;
    /**
     * Pending delete request, kept apart from detailCall so that loading and deleting never cancel
     * each other.
     */
    private Call<Result<Object>> deleteCall;

    public HomeworkDetailPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadDetail(String personId, String homeworkId) {
        if (detailCall != null && !detailCall.isCanceled()) {
            detailCall.cancel();
            detailCall = null;
        }
        // The service takes the homework id first, the reverse of this method's parameter order.
        detailCall = RetrofitClients.authService.homeworkDetail(homeworkId, personId);
        view.showLoading(activity.getString(R.string.common_loading));
        detailCall.enqueue(new ErrorCallback<Result<HomeworkDetailRep>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<HomeworkDetailRep> result) {
                // A success response with no detail is reported as onDetailError, so an empty
                // response looks to the view like a failed load.
                if (result.getDetail() != null) {
                    view.showDetail(result.getDetail());
                } else {
                    view.onDetailError();
                }
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                // Server-reported errors and failed requests both end in onDetailError before the
                // base handling runs, so the view shows its error state whichever way the load
                // fails.
                view.onDetailError();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.onDetailError();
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
    public void remindUnread(String personId, String homeworkId) {
        if (deleteCall != null && !deleteCall.isCanceled()) {
            deleteCall.cancel();
            deleteCall = null;
        }
        // The request sent here is homeworkDelete, again with the homework id first, so the
        // outcome the view hears as a remind result is the outcome of that delete.
        deleteCall = RetrofitClients.authService.homeworkDelete(homeworkId, personId);
        view.showLoading(activity.getString(R.string.common_loading));
        deleteCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<Object> result) {
                // Success is reported without reading the result body.
                view.onRemindSuccess();
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                // Both error routes report onRemindError, so the view does not have to tell a
                // server refusal from a network failure.
                view.onRemindError();
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.onRemindError();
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
