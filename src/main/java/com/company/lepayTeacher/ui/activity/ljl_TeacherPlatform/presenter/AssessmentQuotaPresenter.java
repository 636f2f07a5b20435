/*
 * Loads the quota entries of an assessment item and submits a filled-in door form with its photos.
 * The two requests have separate fields, so a second call of either method cancels only its own
 * earlier request. Loaded quotas go to the view's showQuotaItems, and a successful submit only
 * triggers submitSuccess. Submit errors go to the base callback, because the submit path overrides
 * only success and onUnhandled.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.dream.AssessmentQuotaItem;
import com.company.lepayTeacher.model.entity.dream.DreamDoorFormEntity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.QuotaItemContract;

import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class AssessmentQuotaPresenter extends BasePresenter2<QuotaItemContract.View2> implements QuotaItemContract.Presenter {

    /**
     * Tracks the pending quota load so that a repeated loadQuotas cancels it.
     */
    private Call<Result<List<AssessmentQuotaItem>>> quotaCall;
    /**
     * Kept apart from quotaCall, so a submission does not cancel a pending quota load, and a quota
     * load does not cancel a submission.
     */
    private Call<Result<String>> submitCall;

    public AssessmentQuotaPresenter() {}

    @Override
    public void loadQuotas(long id, long quotaId, Activity activity) {
        if (quotaCall != null && !quotaCall.isCanceled()) {
            quotaCall.cancel();
            quotaCall = null;
        }
        // Sends the item id and the quota id together with the current card id from the user
        // store.
        quotaCall = RetrofitClients.ApiService.getAssessmentQuotas(id, quotaId, UserStore.getInstance(activity).getCurrentCardId());
        quotaCall.enqueue(new ErrorCallback<Result<List<AssessmentQuotaItem>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<List<AssessmentQuotaItem>> bean) {
                // Passes the list detail straight to the view unchanged, whatever it holds.
                // Returns false without consulting the base.
                view.showQuotaItems(bean.getDetail());
                return false;
            }

            @Override
            public boolean handleTokenExpired(int code, Headers headers, Result.Error error) {
                return super.handleTokenExpired(code, headers, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                return super.onRequestFailed(t, error);
            }

            // Returns true directly; the view is not notified when the quota load is cancelled.
            @Override
            public boolean onCancelled() {
                return true;
            }

            @Override
            public void onUnhandled() {}
        });
    }

    @Override
    public void submitDoorForm(long itemId, long quotaId, String doorPhotoPath, String wallPhotoPath, int achievementFlag, Map<Long, List<DreamDoorFormEntity>> quotaPhotos, Activity activity) {
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        // Building the request, including the door and wall photo paths, the achievement flag and
        // the per-quota photo map keyed by quota id, is left to the request factory. This
        // presenter only enqueues the request.
        submitCall = ApiRequestFactory.submitDreamDoorAnswers(UserStore.getInstance(activity).getCurrentCardId(), itemId, quotaId, doorPhotoPath,
                wallPhotoPath, achievementFlag, quotaPhotos);
        submitCall.enqueue(new ErrorCallback<Result<String>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<String> bean) {
                // Success here drives the view's submitSuccess method; the response string itself
                // is not read.
                view.submitSuccess();
                return false;
            }

            // Overridden with an empty body, so the base onUnhandled does not run for submissions.
            @Override
            public void onUnhandled() {}
        });
    }
}
