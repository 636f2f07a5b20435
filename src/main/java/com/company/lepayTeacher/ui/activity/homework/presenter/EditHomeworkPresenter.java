/*
 * Runs the homework edit screen's two requests: fetching edit info from the auth service, and
 * committing a homework that ApiRequestFactory builds from classes, subject, text, media and ids.
 * Each method cancels its own earlier call, shows a loading message, enqueues the new call and
 * passes the outcome to the view through an ErrorCallback bound to the activity. The two calls are
 * kept in separate fields, so a load and a commit can run at the same time.
 */
package com.company.lepayTeacher.ui.activity.homework.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.EditHomeworkRep;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.activity.homework.contract.EditHomeworkContract;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

/**
 * Loads the classes and subjects a homework can be released to, and releases or updates one.
 */
public class EditHomeworkPresenter extends BasePresenter2<EditHomeworkContract.View2> implements EditHomeworkContract.Presenter {

    /**
     * Supplies both the loading message string and the context that every ErrorCallback is built
     * with.
     */
    private Activity activity;
    /**
     * Most recent edit-info request, held only so that the next load can cancel it.
     */
    private Call<Result<EditHomeworkRep>> infoCall;
    private Call<Result<String>> commitCall;

    public EditHomeworkPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void getHomeworkEditInfo(String personId) {
        // Cancelling the older request first keeps at most one info load running, so a repeated
        // load does not leave an earlier one open.
        if (infoCall != null && !infoCall.isCanceled()) {
            infoCall.cancel();
            infoCall = null;
        }
        infoCall = RetrofitClients.authService.homeworkReleaseShow(personId);
        view.showLoading(activity.getString(R.string.common_loading));
        infoCall.enqueue(new ErrorCallback<Result<EditHomeworkRep>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<EditHomeworkRep> result) {
                // A response without a detail leaves the view unchanged, but the result still goes
                // on to the base callback.
                if (result.getDetail() != null) {
                    view.showHomework(result.getDetail());
                }
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // The only place this presenter hides the loading message it showed before
                // enqueuing.
                view.hideLoading();
            }
        });
    }

    @Override
    public void commitHomework(List<String> classIds, String subjectId, String description, List<LocalMedia> medias, String personId, String homeworkId) {
        if (commitCall != null && !commitCall.isCanceled()) {
            commitCall.cancel();
            commitCall = null;
        }
        commitCall = ApiRequestFactory.submitHomework(classIds, subjectId, description, medias, personId, homeworkId);
        view.showLoading(activity.getString(R.string.common_loading));
        commitCall.enqueue(new ErrorCallback<Result<String>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<String> result) {
                // Success is reported without looking at the returned string.
                view.onCommitSuccess();
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }
}
