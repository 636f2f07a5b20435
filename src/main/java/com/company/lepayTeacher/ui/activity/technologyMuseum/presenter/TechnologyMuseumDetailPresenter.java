/*
 * Runs the server requests for a museum detail screen: loading the detail record, saving,
 * updating, liking, changing and removing an answer, and fetching the answer list. Six of these
 * report straight to the attached view. loadAnswerList instead passes its outcome to a
 * caller-supplied ErrorCallback. Each operation keeps its own Call field and cancels the earlier
 * call in that field before enqueuing a new one, so different operations never cancel each other.
 * Every loading indicator this class shows is tied to the EmptyLayout given to the constructor.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.technologyMuseumAnswerListModel;
import com.company.lepayTeacher.model.entity.technologyMuseumDetailModel;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.DetailContract;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import retrofit2.Call;

public class TechnologyMuseumDetailPresenter extends BasePresenter2<DetailContract.Presenter> implements DetailContract.View2 {
    private Call<Result<technologyMuseumDetailModel>> detailCall;
    private Call<Result<Object>> saveCall;
    private Call<Result<Object>> deleteCall;
    private Call<Result<Object>> likeCall;
    private Call<Result<Object>> updateCall;
    private Call<Result<Object>> removeCall;
    private Call<Result<List<technologyMuseumAnswerListModel>>> answerListCall;
    /**
     * Set by the constructor and passed to the view with every showLoading call in this class.
     */
    public EmptyLayout emptyLayout;

    public TechnologyMuseumDetailPresenter(EmptyLayout emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    /**
     * In each branch hideLoading comes after the view callback, so showDetail or loadDetail runs
     * while the indicator is still showing.
     */
    public void loadDetail(Activity activity, String museumId, String schoolYearId) {
        if (detailCall != null && !detailCall.isCanceled()) {
            detailCall.cancel();
            detailCall = null;
        }
        // A new detail request replaces any earlier one, and the indicator goes up before it is
        // enqueued.
        view.showLoading("加载中...", emptyLayout);
        detailCall = RetrofitClients.ApiService.getDetail(museumId, schoolYearId);
        detailCall.enqueue(new ErrorCallback<Result<technologyMuseumDetailModel>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<technologyMuseumDetailModel> result) {
                view.showDetail(result.getDetail());
                view.hideLoading();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers response, Result.Error errors) {
                view.loadDetail();
                view.hideLoading();
                return super.handleGeneralError(code, response, errors);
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

    /**
     * content, fileIds and title go to the service as given. fileIds is a single string, so any
     * list of ids must already be combined by the caller.
     */
    public void saveAnswer(Activity activity, String museumId, String content, String fileIds, String title) {
        if (saveCall != null && !saveCall.isCanceled()) {
            saveCall.cancel();
            saveCall = null;
        }
        view.showLoading("加载中...", emptyLayout);
        saveCall = RetrofitClients.ApiService.saveAnswer(museumId, content, fileIds, title);
        saveCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<Object> result) {
                view.onEvaluateSuccess();
                view.hideLoading();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers response, Result.Error errors) {
                // A general error calls view.onLoadMore before clearing the indicator.
                view.onLoadMore();
                view.hideLoading();
                return super.handleGeneralError(code, response, errors);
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

    /**
     * Unlike saveAnswer, this method shows no loading indicator, yet each handler still calls
     * hideLoading. The request is tracked in deleteCall, which no other method touches. fileId is
     * final because the success handler passes it back to view.showError.
     */
    public void updateAnswer(Activity activity, String museumId, String content, final String fileId) {
        if (deleteCall != null && !deleteCall.isCanceled()) {
            deleteCall.cancel();
            deleteCall = null;
        }
        deleteCall = RetrofitClients.ApiService.updateAnswer(museumId, content, fileId);
        deleteCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<Object> result) {
                view.showError(fileId);
                view.hideLoading();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers response, Result.Error errors) {
                view.onRefresh();
                view.hideLoading();
                return super.handleGeneralError(code, response, errors);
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

    /**
     * On success the loading indicator is left for the view to clear; a failed request hides it.
     */
    public void likeAnswer(Activity activity, String museumId, String fileId) {
        // Its own likeCall field keeps a like from cancelling any other operation in this
        // presenter.
        if (likeCall != null && !likeCall.isCanceled()) {
            likeCall.cancel();
            likeCall = null;
        }
        view.showLoading("加载中...", emptyLayout);
        likeCall = RetrofitClients.ApiService.likeAnswer(museumId, fileId);
        likeCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<Object> result) {
                view.onOperationSuccess();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers response, Result.Error errors) {
                view.onFollow();
                view.hideLoading();
                return super.handleGeneralError(code, response, errors);
            }

            // This method overrides onRequestFailed, which loadDetail, saveAnswer and updateAnswer
            // do not, so a failed request also clears the indicator here.
            @Override
            public boolean onRequestFailed(Throwable throwable, Result.Error errors) {
                view.hideLoading();
                return super.onRequestFailed(throwable, errors);
            }

            // This handler only defers to the base, so the indicator stays as it is.
            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }

            @Override
            public boolean onCancelled() {
                view.hideLoading();
                return super.onCancelled();
            }
        });
    }

    /**
     * The service receives museumId, title, fileId in that order, which is not this method's
     * parameter order. answer is final so the success handler can give this same object back to
     * view.showAnswerList. As in likeAnswer, success does not hide the indicator.
     */
    public void updateAnswerItem(Activity activity, String museumId, String fileId, String title, final technologyMuseumAnswerListModel answer) {
        if (updateCall != null && !updateCall.isCanceled()) {
            updateCall.cancel();
            updateCall = null;
        }
        view.showLoading("加载中...", emptyLayout);
        updateCall = RetrofitClients.ApiService.updateAnswerItem(museumId, title, fileId);
        updateCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<Object> result) {
                view.showAnswerList(answer);
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers response, Result.Error errors) {
                view.onShare();
                view.hideLoading();
                return super.handleGeneralError(code, response, errors);
            }

            // A failed request clears the indicator, just as in likeAnswer.
            @Override
            public boolean onRequestFailed(Throwable throwable, Result.Error errors) {
                view.hideLoading();
                return super.onRequestFailed(throwable, errors);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }

            @Override
            public boolean onCancelled() {
                view.hideLoading();
                return super.onCancelled();
            }
        });
    }

    /**
     * No loading indicator is shown, and the service receives museumId, fileId, title in that
     * order. Success only calls view.onLike, while a general error calls view.onCollect and then
     * hideLoading.
     */
    public void removeAnswer(Activity activity, String museumId, String title, String fileId) {
        if (removeCall != null && !removeCall.isCanceled()) {
            removeCall.cancel();
            removeCall = null;
        }
        removeCall = RetrofitClients.ApiService.removeAnswer(museumId, fileId, title);
        removeCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<Object> result) {
                view.onLike();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers response, Result.Error errors) {
                view.onCollect();
                view.hideLoading();
                return super.handleGeneralError(code, response, errors);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }

            @Override
            public boolean onCancelled() {
                view.hideLoading();
                return super.onCancelled();
            }
        });
    }

    /**
     * The caller's callback receives every outcome, so paging and error display stay with the
     * caller. The five string filters go to the service as given.
     */
    public void loadAnswerList(final ErrorCallback callback, Activity activity, String schoolYearId, String museumId, String sortField, String sortOrder, String keyword) {
        if (answerListCall !=null && !answerListCall.isCanceled()) {
            answerListCall.cancel();
            answerListCall = null;
        }
        answerListCall = RetrofitClients.ApiService.getAnswerList(schoolYearId, museumId, sortField, sortOrder, keyword);
        answerListCall.enqueue(new ErrorCallback<Result<List<technologyMuseumAnswerListModel>>>(activity) {
            @Override
            public boolean handleTokenExpired(int code, okhttp3.Headers response, Result.Error errors) {
                // Each forwarding handler tells the caller first and then returns the base
                // handler's result.
                callback.handleTokenExpired(code, response, errors);
                return super.handleTokenExpired(code, response, errors);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers response, Result.Error errors) {
                callback.handleGeneralError(code, response, errors);
                return super.handleGeneralError(code, response, errors);
            }

            @Override
            public boolean onRequestFailed(Throwable error, Result.Error errors) {
                callback.onRequestFailed(error, errors);
                return super.onRequestFailed(error, errors);
            }

            @Override
            public boolean onCancelled() {
                callback.onCancelled();
                return super.onCancelled();
            }

            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<List<technologyMuseumAnswerListModel>> result) {
                // Hand a copy of the result to the caller's callback
                Result result2 = new Result();
                // Code, description, success flag and detail are the only fields carried across.
                // The typed original still goes to super.
                result2.setCode(result.getCode());
                result2.setDescription(result.getDescription());
                result2.setSuccess(result.isSuccess());
                result2.setDetail(result.getDetail());
                callback.onResultSuccess(code, response, result2);
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // This is the only handler in this method that touches the view. The indicator is
                // hidden after the base runs and before the caller is told.
                view.hideLoading();
                callback.onUnhandled();
            }
        });
    }
}
