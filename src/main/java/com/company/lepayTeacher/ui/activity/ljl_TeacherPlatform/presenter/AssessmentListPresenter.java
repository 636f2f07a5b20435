/*
 * Loads a list of assessment items for a class and passes every outcome to a callback supplied by
 * the caller rather than to the view. Each hook of the internal callback first forwards to the
 * same hook on the caller's callback. The error hooks then return what the base implementation
 * returns, so the caller sees the raw outcome while the default handling still runs. A single list
 * call is kept, so each load cancels an unfinished earlier one.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.dream.AssessmentItem;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.PlatformPresenter;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.PlatformView;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

/**
 * <p>文件描述：作品列表展示的presenter<p>
 */
public class AssessmentListPresenter extends BasePresenter2<PlatformView> implements PlatformPresenter {
    /**
     * The only request this presenter tracks; it is replaced on each loadItemList call.
     */
    private Call<Result<List<AssessmentItem>>> listCall;

    public AssessmentListPresenter() {}

    @Override
    public void loadItemList(int clsId, ErrorCallback callback, Activity activity) {
        if (listCall != null && !listCall.isCanceled()) {
            listCall.cancel();
            listCall = null;
        }
        // The page size is fixed at 20 here; the caller chooses only the class id. The card id
        // comes from the user store.
        listCall = RetrofitClients.ApiService.getAssessmentList(clsId, 20, UserStore.getInstance(activity).getCurrentCardId());
        listCall.enqueue(new ErrorCallback<Result<List<AssessmentItem>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<List<AssessmentItem>> bean) {
                // The whole result, not just its detail, goes to the caller. Returns false without
                // consulting the base.
                callback.onResultSuccess(code, headers, bean);
                return false;
            }

            @Override
            public boolean handleTokenExpired(int code, Headers headers, Result.Error error) {
                // The caller's return value is ignored and the base decides the result. The same
                // holds for the general-error and request-failure hooks below.
                callback.handleTokenExpired(code, headers, error);
                return super.handleTokenExpired(code, headers, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                callback.handleGeneralError(code, headers, error);
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                callback.onRequestFailed(t, error);
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                // The caller is told of the cancellation, but true is returned whatever the caller
                // answers.
                callback.onCancelled();
                return true;
            }

            @Override
            public void onUnhandled() {
                // Replaces the base onUnhandled entirely and only forwards to the caller.
                callback.onUnhandled();
            }
        });
    }
}
