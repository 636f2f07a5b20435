/*
 * Publishes a set of photo entries with a description, either to one class or to a list of
 * students, for the current card id from UserStore. Both methods build their request through
 * ApiRequestFactory and share a single publishCall field. Starting either kind of publish
 * therefore also cancels an unfinished publish of the other kind. Success, server errors and
 * failed requests are each reported to the attached view.
 */
package com.company.lepayTeacher.ui.activity.studentPhotoAlbum.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.studentPhotoAlbum.contract.ObjectContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class StylePublishPresenter extends BasePresenter2<ObjectContract.View2> implements ObjectContract.Presenter {
    private Activity activity;
    /**
     * Shared by both publish methods, so only the most recently started publish is held here and
     * can be cancelled.
     */
    private Call<Result<Object>> publishCall;

    public StylePublishPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void publishToClass(int classId, List<String> photos, String describe) {
        // A running call is cancelled so that its late result cannot reach the view after a newer
        // publish has started. A call that is already cancelled is simply overwritten below.
        if (publishCall!=null&&!publishCall.isCanceled()){
            publishCall.cancel();
            publishCall = null;
        }
        publishCall = ApiRequestFactory.submitStylePhotos(UserStore.getInstance(activity).getCurrentCardId(),classId,photos,describe);
        publishCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<Object> result) {
                view.showResult(result.getDetail());
                return super.onResultSuccess(statusCode, headers, result);
            }

            @Override
            public boolean handleGeneralError(int statusCode, Headers headers, Result.Error body) {
                view.showProgress();
                return super.handleGeneralError(statusCode, headers, body);
            }

            @Override
            public boolean onRequestFailed(Throwable e, Result.Error error) {
                view.showProgress();
                return super.onRequestFailed(e, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }
        });
    }

    @Override
    public void publishToStudents(List<String> studentIds, List<String> photos, String describe) {
        if (publishCall!=null&&!publishCall.isCanceled()){
            publishCall.cancel();
            publishCall = null;
        }
        // Here students are addressed by a list of id strings, while publishToClass takes a single
        // int class id. The photo list and the description are passed the same way in both.
        publishCall = ApiRequestFactory.submitStyleGroupPhotos(UserStore.getInstance(activity).getCurrentCardId(),studentIds,photos,describe);
        publishCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<Object> result) {
                view.showError(result.getDetail());
                return super.onResultSuccess(statusCode, headers, result);
            }

            @Override
            public boolean handleGeneralError(int statusCode, Headers headers, Result.Error body) {
                view.hideProgress();
                return super.handleGeneralError(statusCode, headers, body);
            }

            @Override
            public boolean onRequestFailed(Throwable e, Result.Error error) {
                view.hideProgress();
                return super.onRequestFailed(e, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }
        });
    }
}
