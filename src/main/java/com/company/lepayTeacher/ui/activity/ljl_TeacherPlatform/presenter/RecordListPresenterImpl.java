/*
 * Requests one page of assessment records for the user's current card id. Every outcome is
 * forwarded to the caller's ErrorCallback, and the view is never touched. On the error paths the
 * caller is notified before the base class handles the error. An earlier request still in flight
 * is cancelled first.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiClient;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.dream.AssessmentRecordItem;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.RecordListPresenter;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.RecordListView;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class RecordListPresenterImpl extends BasePresenter2<RecordListView> implements RecordListPresenter {

    /**
     * Request in flight; a new loadRecordList call cancels it while it is still live.
     */
    private Call<Result<List<AssessmentRecordItem>>> recordListCall;

    public void loadRecordList(int page, final ErrorCallback errorCallback, final Activity activity) {
        if (recordListCall != null && !recordListCall.isCanceled()) {
            recordListCall.cancel();
            recordListCall = null;
        }
        // Page size is fixed at 20 here; only the page number comes from the caller.
        recordListCall = ApiClient.apiService.getRecordList(page, 20, UserStore.getInstance(activity).getCurrentCardId());
        recordListCall.enqueue(new ErrorCallback<Result<List<AssessmentRecordItem>>>(activity) {

            @Override
            public boolean onResultSuccess(int code, Headers response, Result<List<AssessmentRecordItem>> result) {
                // The typed result is passed through unchanged, then false is returned without
                // calling the base onResultSuccess.
                errorCallback.onResultSuccess(code, response, result);
                return false;
            }

            @Override
            public boolean handleTokenExpired(int code, Headers response, Result.Error error) {
                // The caller is told first; the base handler's return value is what this handler
                // returns.
                errorCallback.handleTokenExpired(code, response, error);
                return super.handleTokenExpired(code, response, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                errorCallback.handleGeneralError(code, response, error);
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                errorCallback.onRequestFailed(t, error);
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                // After notifying the caller, true is returned unconditionally.
                errorCallback.onCancelled();
                return true;
            }

            @Override
            public void onUnhandled() {
                // Only the caller is notified; no base handling follows.
                errorCallback.onUnhandled();
            }
        });
    }
}
