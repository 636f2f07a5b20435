/*
 * Runs the museum search request and relays every outcome to an ErrorCallback supplied by the
 * caller, not to a view. loadSearchResults cancels a still-live earlier search and builds a new
 * call from the school id, keyword id, status id and ranking id. It enqueues that call wrapped in
 * an ErrorCallback bound to the activity. Each override forwards the event to the caller and then
 * returns the base class's answer, except onFinish, which runs the base class first.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.technologyMuseumSearchListModel;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.EmptyPresenterContract;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.MessageViewContract;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class TechnologyMuseumSearchPresenter extends BasePresenter2<EmptyPresenterContract> implements MessageViewContract {

    /**
     * Only the newest search call is kept. A second search started before the first one replies
     * cancels the first.
     */
    private Call<Result<List<technologyMuseumSearchListModel>>> searchCall;

    public TechnologyMuseumSearchPresenter() {
    }

    /**
     * errorCallback is used as a raw type and without a null check, so callers must pass one. The
     * typed copy of the result passes to it without a cast.
     */
    @Override
    public void loadSearchResults(ErrorCallback errorCallback, Activity activity, String schoolId, String keywordId, int statusId, int rankingId) {
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
            searchCall = null;
        }

        searchCall = RetrofitClients.ApiService.getSearchList(schoolId, keywordId, statusId, rankingId);
        searchCall.enqueue(new ErrorCallback<Result<List<technologyMuseumSearchListModel>>>(activity) {

            @Override
            public boolean onResultSuccess(int statusCode, Headers response, Result<List<technologyMuseumSearchListModel>> result) {
                // Pass a copy of the result on to the caller's callback
                Result<List<technologyMuseumSearchListModel>> copy = new Result();
                // The copy is filled field by field with the code, description, success flag and
                // detail. The original result is what the base class receives in the return below.
                copy.setCode(result.getCode());
                copy.setDescription(result.getDescription());
                copy.setSuccess(result.isSuccess());
                copy.setDetail(result.getDetail());
                errorCallback.onResultSuccess(statusCode, response, copy);
                return super.onResultSuccess(statusCode, response, result);
            }

            @Override
            public boolean handleTokenExpired(int statusCode, Headers response, Result.Error error) {
                errorCallback.handleTokenExpired(statusCode, response, error);
                return super.handleTokenExpired(statusCode, response, error);
            }

            @Override
            public boolean handleGeneralError(int statusCode, Headers response, Result.Error error) {
                errorCallback.handleGeneralError(statusCode, response, error);
                return super.handleGeneralError(statusCode, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                errorCallback.onRequestFailed(t, error);
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                errorCallback.onCancelled();
                return super.onCancelled();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                errorCallback.onFinish();
            }
        });
    }
}
