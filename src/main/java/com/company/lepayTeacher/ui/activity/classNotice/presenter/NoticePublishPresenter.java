/*
 * Sends a new notice with content, grade, journal name, class ids and student entries for the
 * current card, using a call built by ApiRequestFactory. A still-live earlier submit is cancelled
 * first and a loading indicator is shown. Success calls deleteNotice on the view and a general
 * error calls refreshList, and each path hides the indicator before the base handling runs.
 */
package com.company.lepayTeacher.ui.activity.classNotice.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.cn.ClassStudentEntity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.classNotice.contract.DeleteContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * 发布公告
 */
public class NoticePublishPresenter extends BasePresenter2<DeleteContract.DeletePresenter> implements DeleteContract.DeleteView {
    /**
     * The in-flight submit request, cancelled when submit is called again.
     */
    private Call<Result<String>> submitCall;
    @Override
    public void submit(Activity activity, String content,int grade,String journalName, List<String> classIds, List<ClassStudentEntity> classStudentEntities) {
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        view.showLoading("加载中...");
        // The card id is read from UserStore at call time, and all other arguments are passed to
        // the factory in the same order they arrive.
        submitCall = ApiRequestFactory.submitNotice(UserStore.getInstance(activity).getCurrentCardId(),content,grade,journalName, classIds,classStudentEntities);
        submitCall.enqueue(new ErrorCallback<Result<String>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers response, Result<String> result) {
                // deleteNotice runs on success before the indicator is hidden, and the base
                // success result is returned.
                view.deleteNotice();
                view.hideLoading();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, Headers response, Result.Error error) {
                // refreshList runs on a general error; token expiry and request failure are not
                // overridden, so they get only the base handling.
                view.refreshList();
                view.hideLoading();

                return super.handleGeneralError(code, response, error);
            }


            @Override
            public void onUnhandled() {
                // The base handling runs first, then the indicator is hidden.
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
