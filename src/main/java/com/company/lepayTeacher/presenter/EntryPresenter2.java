/*
 * Drives the entry screen with three requests: an index load, a keyword-filtered list and a status
 * submission. Each request goes through RetrofitClients.ApiService with the current card id from
 * UserStore, and the results go to the attached EntryIndexContract view. Each request kind keeps
 * its own Call field and cancels only an earlier request of the same kind. The index result is
 * passed on as raw JSON text. The status submission always reports its entry id and status back,
 * along with a success flag.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.EntryIndexContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.EntryIndexEntity;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

public class EntryPresenter2 extends BasePresenter2<EntryIndexContract.EntryIndexView> implements EntryIndexContract.EntryIndexPresenter {
    /**
     * With three separate fields, a list search, an index load and a status submission never
     * cancel one another; only a repeat of the same kind does.
     */
    private Call<Result<List<EntryIndexEntity>>> entryListCall = null;
    private Call<Result<String>> stringCall = null;
    private Call<Result<Object>> objectCall = null;

    @Override
    public void loadEntryIndex(Activity activity, String appId) {
        if (objectCall != null && !objectCall.isCanceled()) {
            objectCall.cancel();
            objectCall = null;
        }
        objectCall = RetrofitClients.ApiService.getEntryIndex(UserStore.getInstance(activity).getCurrentCardId());
        objectCall.enqueue(new ErrorCallback<Result<Object>>(activity) {

            // Cancel and general error both hide the entry-specific loading state, while
            // onUnhandled hides the general one.
            @Override
            public boolean onCancelled() {
                view.hideEntryLoading();
                return super.onCancelled();
            }

            // The untyped detail is turned back into JSON text with a new Gson, so the view
            // receives a string it must parse itself. For example, a detail decoded as a map with
            // key count and number 2 reaches the view as {"count":2.0}.
            @Override
            public boolean onResultSuccess(int i, Headers headers, Result<Object> dataResult) {
                view.showEntryMessage(new Gson().toJson(dataResult.getDetail()));
                return super.onResultSuccess(i, headers, dataResult);
            }

            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error error) {
                view.hideEntryLoading();
                return super.handleGeneralError(status, headers, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }

    @Override
    public void loadEntryList(Activity activity, String keyword, String appId) {
        if (entryListCall != null && !entryListCall.isCanceled()) {
            entryListCall.cancel();
            entryListCall = null;
        }
        entryListCall = RetrofitClients.ApiService.getEntryList(keyword, appId, UserStore.getInstance(activity).getCurrentCardId());
        entryListCall.enqueue(new ErrorCallback<Result<List<EntryIndexEntity>>>(activity) {
            @Override
            public boolean onResultSuccess(int i, Headers headers, Result<List<EntryIndexEntity>> dataResult) {
                view.showEntryList(dataResult.getDetail());
                return super.onResultSuccess(i, headers, dataResult);
            }

            @Override
            public boolean onCancelled() {
                view.hideLoading();
                return super.onCancelled();
            }


            // Ends handling by calling hideLoading and then showEntryLoading, in that order.
            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
                view.showEntryLoading();
            }
        });
    }

    @Override
    public void submitEntryStatus(Activity activity, final int entryId, final int status) {
        if (stringCall != null && !stringCall.isCanceled()) {
            stringCall.cancel();
            stringCall = null;
        }


        stringCall = RetrofitClients.ApiService.submitEntryStatus(entryId, status, UserStore.getInstance(activity).getCurrentCardId());
        stringCall.enqueue(new ErrorCallback<Result<String>>(activity) {
            // Every failure-type hook here reports false with the same entryId and status, and
            // success reports true. This lets the view settle the one entry it changed.
            @Override
            public boolean handleTokenExpired(int code, Headers headers, Result.Error error) {
                view.showEntryState(false, entryId, status);
                return super.handleTokenExpired(code, headers, error);
            }

            @Override
            public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
                view.showEntryState(false, entryId, status);
                return super.handleGeneralError(code, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                view.showEntryState(false, entryId, status);
                return super.onRequestFailed(t, error);
            }

            @Override
            public boolean onCancelled() {
                view.showEntryState(false, entryId, status);
                return super.onCancelled();
            }

            @Override
            public boolean onResultSuccess(int i, Headers headers, Result<String> dataResult) {
                view.showEntryState(true, entryId, status);
                return super.onResultSuccess(i, headers, dataResult);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }
        });
    }


}
