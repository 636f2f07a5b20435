/*
 * Sends the daily-record requests for the current card holder: one loads an activity template, and
 * two others post a record through different request builders. Each method first cancels its own
 * earlier request of the same kind, then shows the loading indicator, then enqueues a new Retrofit
 * call. Both submit methods store their call in one shared field, so starting either one cancels a
 * pending request from the other. A template load only replaces an earlier template load.
 */
package com.company.lepayTeacher.ui.activity.dailyRecord.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.dailyRecord.ActivityTemplateBean;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.dailyRecord.contract.DailyRecordContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class ActivityTemplatePresenter extends
        BasePresenter2<DailyRecordContract.DailyRecordView> implements DailyRecordContract.DailyRecordPresenter {
    /**
     * Holds the latest template request so that a repeated load can cancel it; the type-based
     * lookup and the id-based lookup both land here.
     */
    private Call<Result<ActivityTemplateBean>> templateCall;
    /**
     * Shared by submitDailyRecord and updateDailyRecord, so whichever of the two runs last cancels
     * the other's pending request.
     */
    private Call<Result<String>> submitCall;


    /**
     * 获取活动模板：无活动 id 时按类型获取，否则按 id 获取
     */
    @Override
    public void loadActivityTemplate(final Activity context, String activityType, String activityId, ErrorCallback cb) {
        // Cancelling before replacing keeps an older template response from reaching the caller's
        // callback after a newer load has begun.
        if (templateCall != null && !templateCall.isCanceled()) {
            templateCall.cancel();
            templateCall = null;
        }

        // The caller's callback is enqueued unchanged, so hiding this indicator is left to that
        // callback.
        this.view.showLoading(context.getString(R.string.common_loading));
        // A null or empty id selects the lookup by type: activityId "" with type "x" queries by
        // "x", while any non-empty id ignores activityType.
        if (TextUtils.isEmpty(activityId)) {
            templateCall = RetrofitClients.ApiService.fetchActivityTemplate(UserStore.getInstance(context.getApplicationContext()).getCurrentCardId(), activityType);
            templateCall.enqueue(cb);
        } else {
            templateCall = RetrofitClients.ApiService.fetchActivityTemplateById(UserStore.getInstance(context.getApplicationContext()).getCurrentCardId(), activityId);
            templateCall.enqueue(cb);
        }
    }


    @Override
    public void submitDailyRecord(final Activity context, String dailyType, long classId, long studentId, String title, String content, String templateId, String editedOn, List<String> images, List<String> videos) {
        if (submitCall != null && !submitCall.isCanceled()) {
            this.submitCall.cancel();
            this.submitCall = null;
        }

        this.view.showLoading(context.getString(R.string.common_loading));

        // Every field the user entered goes to the request builder unchanged, together with the
        // current card id from the shared user store.
        submitCall = ApiRequestFactory.submitHealthReport(UserStore.getInstance(context.getApplicationContext()).getCurrentCardId(), dailyType, classId, studentId, title, content, templateId, editedOn, images, videos);
        submitCall.enqueue(new ErrorCallback<Result<String>>(context) {
            @Override
            public boolean onResultSuccess(int resultCode, Headers headers, Result<String> response) {
                // The view is told of success before the base handler processes the result, and
                // the base handler's return value is passed on.
                view.showSubmitSuccess();
                return super.onResultSuccess(resultCode, headers, response);
            }

            @Override
            public void onUnhandled() {
                // Loading is hidden only in this hook, after the base class handling has run.
                super.onUnhandled();
                view.hideLoading();
            }
        });

    }


    /**
     * 保存记录
     */
    @Override
    public void updateDailyRecord(final Activity context, String dailyType, long classId, long studentId, String title, String content, String templateId, String editedOn, List<String> images, List<String> videos) {
        if (submitCall != null && !submitCall.isCanceled()) {
            this.submitCall.cancel();
            this.submitCall = null;
        }

        this.view.showLoading(context.getString(R.string.common_loading));


        submitCall = ApiRequestFactory.submitActivityCheckin(UserStore.getInstance(context.getApplicationContext()).getCurrentCardId(), dailyType, classId,
                studentId, title, content, templateId, editedOn, images, videos);

        submitCall.enqueue(new ErrorCallback<Result<String>>(context) {
            @Override
            public boolean onResultSuccess(int resultCode, Headers headers, Result<String> response) {
                // On a successful save this method asks the view to show its empty state, where
                // submitDailyRecord shows a success message instead.
                view.showEmpty();
                return super.onResultSuccess(resultCode, headers, response);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });

    }


}
