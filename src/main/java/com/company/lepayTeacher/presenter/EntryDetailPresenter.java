/*
 * Fetches a page of entry detail rows for one item and application, and leaves all response
 * handling to the caller's ErrorCallback.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.DetailPresenterContract;
import com.company.lepayTeacher.contract.DetailViewContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.EntryDetailEntity;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;

import java.util.List;

import retrofit2.Call;

public class EntryDetailPresenter extends BasePresenter2<DetailViewContract> implements DetailPresenterContract {
    /**
     * Public so that callers can reach the latest request; it is reassigned on every load.
     */
    public Call<Result<List<EntryDetailEntity>>> detailCall = null;

    @Override
    public void loadEntryDetail(ErrorCallback callback, Activity activity, int itemId, String applyId, int itemType, int page, String form) {
        // The page size is fixed at 20 and sits between page and itemType in the argument list.
        // The card id is read from UserStore for the activity.
        detailCall = RetrofitClients.ApiService.getEntryDetail(itemId, applyId, page, 20, itemType, UserStore.getInstance(activity).getCurrentCardId(), form);
        detailCall.enqueue(callback);
    }
}
