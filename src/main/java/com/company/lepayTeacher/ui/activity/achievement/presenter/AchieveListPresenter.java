/*
 * Loads one page of achievement items for an identifier and the current card, and passes every
 * outcome through to the caller's ErrorCallback. The page size is fixed at 20, and an unfinished
 * earlier call is cancelled before a new one starts. Error overrides forward the event and then
 * return the base handler's result. A success forwards the server's Result unchanged.
 */
package com.company.lepayTeacher.ui.activity.achievement.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.achieve.AchieveItem;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.achievement.contract.AchieveListPresenterContract;
import com.company.lepayTeacher.ui.activity.achievement.contract.AchieveListView;

import java.util.List;

import okhttp3.Headers;

import retrofit2.Call;

public class AchieveListPresenter extends BasePresenter2<AchieveListView>
        implements AchieveListPresenterContract {

    /**
     * Latest list call, kept so that a new page request can cancel it while it is still running.
     */
    private Call<Result<List<AchieveItem>>> request;

    @Override
    public void loadList(int pageIndex, String identifier, ErrorCallback callback, Activity activity) {
        // Cancels only a call that is not already cancelled, so rapid page requests leave a single
        // live call.
        if (request != null && !request.isCanceled()) {
            request.cancel();
            request = null;
        }
        // Arguments in order: identifier, current card id, page index as the caller gave it, and a
        // fixed page size of 20.
        request = RetrofitClients.getApiService()
                .getAchieveList(identifier, UserStore.getInstance(activity).getCurrentCardId(), pageIndex, 20);
        request.enqueue(new ErrorCallback<Result<List<AchieveItem>>>(activity) {
            @Override
            public boolean handleTokenExpired(int tag, Headers response, Result.Error error) {
                callback.handleTokenExpired(tag, response, error);
                return super.handleTokenExpired(tag, response, error);
            }

            @Override
            public boolean handleGeneralError(int tag, Headers response, Result.Error error) {
                callback.handleGeneralError(tag, response, error);
                return super.handleGeneralError(tag, response, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                callback.onRequestFailed(t, error);
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onResultSuccess(int tag, Headers response, Result<List<AchieveItem>> result) {
                // The server result is forwarded as-is, with no reshaping of the items.
                callback.onResultSuccess(tag, response, result);
                return false;
            }

            @Override
            public boolean onCancelled() {
                callback.onCancelled();
                return true;
            }

            @Override
            public void onUnhandled() {
                callback.onUnhandled();
            }
        });
    }
}
