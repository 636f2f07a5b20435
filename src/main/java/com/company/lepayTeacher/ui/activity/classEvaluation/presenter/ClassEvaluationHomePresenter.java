/*
 * Drives the class-evaluation home screen through four independent requests on
 * RetrofitClients.authService: a submit, the week info, the home list and the score home list.
 * Each outcome is relayed to the attached view. Every public method has the same shape: cancel its
 * own still-live earlier request, show a loading state over the shared EmptyLayout, and enqueue
 * the new call. Its ErrorCallback then forwards success or a general error to a dedicated view
 * method and hides the loading state. The four call fields are separate, so starting one kind of
 * request never cancels another kind.
 */
package com.company.lepayTeacher.ui.activity.classEvaluation.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.classEvaluationHomeListModel;
import com.company.lepayTeacher.model.entity.classEvaluationScoreHomeListModel;
import com.company.lepayTeacher.model.entity.classEvaluationWeekInfoModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.classEvaluation.contract.ClassEvaluationHomeContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class ClassEvaluationHomePresenter extends BasePresenter2<ClassEvaluationHomeContract.View2> implements ClassEvaluationHomeContract.Presenter {

    /**
     * Each of these four handles holds the latest enqueued request of one kind. It is replaced on
     * every new call and is the only reference used to cancel the previous request of that kind.
     */
    private Call<Result<Object>> submitCall;
    private Call<Result<List<classEvaluationHomeListModel>>> homeListCall;
    private Call<Result<List<classEvaluationScoreHomeListModel>>> scoreHomeListCall;
    private Call<Result<List<classEvaluationWeekInfoModel>>> weekInfoCall;
    /**
     * Loading overlay passed to every showLoading call in this presenter. It is supplied once at
     * construction and never replaced.
     */
    private EmptyLayout emptyLayout;

    public ClassEvaluationHomePresenter(EmptyLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    @Override
    public void submitEvaluation(Activity activity, String schoolId) {
        // Only a request that is still live is cancelled; an already-cancelled handle is simply
        // overwritten when the new call is assigned below. Without this step, two submits could be
        // in flight together and both deliver results to the view.
        if (submitCall != null && !submitCall.isCanceled()) {
            submitCall.cancel();
            submitCall = null;
        }
        // The loading state is shown before the call is built, and each callback path below hides
        // it again.
        view.showLoading("加载中...",emptyLayout);
        submitCall = RetrofitClients.authService.submitEvaluation(schoolId);
        submitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int httpCode, Headers headers, Result<Object> result) {
                // The whole Result wrapper goes to the view, not just its detail, so the view
                // reads the response fields itself.
                view.submitEvaluation(result);
                view.hideLoading();
                return super.onResultSuccess(httpCode, headers, result);
            }

            @Override
            public boolean handleGeneralError(int httpCode, Headers headers, Result.Error error) {
                view.submitEvaluationError();
                view.hideLoading();
                return super.handleGeneralError(httpCode, headers, error);
            }

            @Override
            public void onUnhandled() {
                // Here the base handling runs first and the loading state is hidden afterwards,
                // the reverse of the order in the other callbacks.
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

    @Override
    public void loadWeekInfo(Activity activity, String schoolId) {
        if (weekInfoCall != null && !weekInfoCall.isCanceled()) {
            weekInfoCall.cancel();
            weekInfoCall = null;
        }
        view.showLoading("加载中...",emptyLayout);
        weekInfoCall = RetrofitClients.authService.getWeekInfo(schoolId);
        weekInfoCall.enqueue(new ErrorCallback<Result<List<classEvaluationWeekInfoModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int httpCode, Headers headers, Result<List<classEvaluationWeekInfoModel>> result) {
                // Like the submit, week info hands the view the whole Result, while the two list
                // loaders below pass only result.getDetail().
                view.showWeekInfo(result);
                view.hideLoading();
                return super.onResultSuccess(httpCode, headers, result);
            }

            @Override
            public boolean handleGeneralError(int httpCode, Headers headers, Result.Error error) {
                view.showLoadError();
                view.hideLoading();
                return super.handleGeneralError(httpCode, headers, error);
            }

            @Override
            public void onUnhandled() {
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

    @Override
    public void loadHomeList(Activity activity, String schoolId, int week, int isSelf) {
        if (homeListCall != null && !homeListCall.isCanceled()) {
            homeListCall.cancel();
            homeListCall = null;
        }
        view.showLoading("加载中...",emptyLayout);
        // The card id comes from the UserStore session for this activity rather than from the
        // caller. The week and isSelf values are forwarded to the request unchanged.
        homeListCall = RetrofitClients.authService.getHomeList(UserStore.getInstance(activity).getCurrentCardId(),schoolId, week, isSelf);
        homeListCall.enqueue(new ErrorCallback<Result<List<classEvaluationHomeListModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int httpCode, Headers headers, Result<List<classEvaluationHomeListModel>> result) {
                view.showHomeList(result.getDetail());
                view.hideLoading();
                return super.onResultSuccess(httpCode, headers, result);
            }

            @Override
            public boolean handleGeneralError(int httpCode, Headers headers, Result.Error error) {
                view.showScoreLoadError();
                view.hideLoading();
                return super.handleGeneralError(httpCode, headers, error);
            }

            @Override
            public void onUnhandled() {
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

    @Override
    public void loadScoreHomeList(Activity activity, String schoolId, int classInfo) {
        if (scoreHomeListCall != null && !scoreHomeListCall.isCanceled()) {
            scoreHomeListCall.cancel();
            scoreHomeListCall = null;
        }
        view.showLoading("加载中...",emptyLayout);
        // Uses the same session card id lookup as loadHomeList, and classInfo is forwarded as-is.
        scoreHomeListCall = RetrofitClients.authService.getScoreHomeList(UserStore.getInstance(activity).getCurrentCardId(), schoolId, classInfo);
        scoreHomeListCall.enqueue(new ErrorCallback<Result<List<classEvaluationScoreHomeListModel>>>(activity) {
            @Override
            public boolean onResultSuccess(int httpCode, Headers headers, Result<List<classEvaluationScoreHomeListModel>> result) {
                view.showScoreHomeList(result.getDetail());
                view.hideLoading();
                return super.onResultSuccess(httpCode, headers, result);
            }

            @Override
            public boolean handleGeneralError(int httpCode, Headers headers, Result.Error error) {
                view.showWeekInfoLoadError();
                view.hideLoading();
                return super.handleGeneralError(httpCode, headers, error);
            }

            @Override
            public void onUnhandled() {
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
