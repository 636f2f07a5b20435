/*
 * Submits one comment for a museum through ApiRequestFactory and reports the outcome to the
 * attached view. The request carries a description, a subject, a list of photos and a file-id
 * string. A single Call field holds the request, and a new submit cancels the previous one if it
 * is still uncancelled. Success calls view.start and a general error calls view.stop, each before
 * the indicator is hidden.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.AnswerContract;

import java.util.List;

import retrofit2.Call;

public class TechnologyMuseumSubmitPresenter extends BasePresenter2<AnswerContract.Presenter> implements AnswerContract.View2 {
    private Call<Result<Object>> call;

    /**
     * photos is passed on as a List, and ApiRequestFactory decides how it goes into the request.
     * The indicator shown here is cleared on success, general error, unhandled and cancelled
     * paths.
     */
    public void submit(final Activity activity, String museumId, String description, int subject, List<String> photos, final String fileIds) {
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        view.showLoading("加载中...");
        call = ApiRequestFactory.submitMuseumComment(museumId, description, subject, photos, fileIds);
        call.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<Object> result) {
                view.start();
                view.hideLoading();
                return super.onResultSuccess(code, response, result);
            }

            @Override
            public boolean handleGeneralError(int code, okhttp3.Headers response, Result.Error errors) {
                view.stop();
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
}
