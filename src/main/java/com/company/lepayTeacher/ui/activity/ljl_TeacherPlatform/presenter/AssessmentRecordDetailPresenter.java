/*
 * Fetches one assessment record detail by id for the user's current card id and hands it to the
 * view. Each earlier call still in flight is cancelled first. Only the success path touches the
 * view; the error handlers just defer to ErrorCallback's default behaviour.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiClient;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.dream.AssessmentRecordDetail;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.AssessmentRecordContract;
import com.company.lepayTeacher.ui.util.Logger;

import okhttp3.Headers;

import retrofit2.Call;

public class AssessmentRecordDetailPresenter extends BasePresenter2<AssessmentRecordContract.View2> implements
        AssessmentRecordContract.Presenter {

    /**
     * Holds the request in flight so that a later load can cancel it.
     */
    private Call<Result<AssessmentRecordDetail>> recordCall;

    public void loadRecordDetail(long id, final Activity activity) {
        if (recordCall != null && !recordCall.isCanceled()) {
            recordCall.cancel();
            recordCall = null;
        }
        // Logs the view reference at error level before the request is sent.
        Logger.logError("mView============" + view);
        recordCall = ApiClient.apiService.getAssessmentRecordDetail(id,UserStore.getInstance(activity).getCurrentCardId());
        recordCall.enqueue(new ErrorCallback<Result<AssessmentRecordDetail>>(activity) {

            @Override
            public boolean onResultSuccess(int code, Headers response, Result<AssessmentRecordDetail> result) {
                // Logs the view reference again when the response arrives, so the two log lines
                // show whether it changed in between.
                Logger.logError("mView=======2222====="+view);
                view.showDetail(result.getDetail());
                return false;
            }

            // This handler and the two after it only call the base class, so unlike the item-type
            // presenter no error reaches the view.
            @Override
            public boolean handleTokenExpired(int code, Headers response, Result.Error error) {
                return super.handleTokenExpired(code, response, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                return super.handleGeneralError(code, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                // Returns true, so cancellation causes no view change.
                return true;
            }

            @Override
            public void onUnhandled() {
            }
        });
    }
}
