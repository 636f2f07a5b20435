/*
 * Sends a paged delay-details query and a receive-items lookup through the shared Retrofit api
 * service. Each request puts the current card id from UserStore ahead of the caller's arguments.
 * Each kind of request keeps its latest Call in its own public field, so a new request of one kind
 * cancels a live request of that kind and leaves the other kind alone. Responses go straight to
 * the ErrorCallback the caller passes in, and this presenter never touches its view.
 */
package com.company.lepayTeacher.mvp.presenter.delay;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.delay.DelayDetailsInfo;
import com.company.lepayTeacher.model.entity.delay.ReceiveItem;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.suggest.view.ExtraView;
import com.company.lepayTeacher.suggest.view.SuggestView;

import java.util.List;

import retrofit2.Call;

public class DelayDetailsPresenter extends BasePresenter2<ExtraView> implements SuggestView {
    public Call<Result<DelayDetailsInfo>> delayDetailsCall = null;
    public Call<Result<List<ReceiveItem>>> receiveItemsCall = null;

    public void loadDelayDetails(int queryType, int page,int pageSize, String keyword, ErrorCallback callback, Activity activity) {
        // A live earlier delay-details call is cancelled and dropped before the new one is stored,
        // so the field always ends up holding the most recent request.
        if (delayDetailsCall != null && !delayDetailsCall.isCanceled()){
            delayDetailsCall.cancel();
            delayDetailsCall = null;
        }
        // The card id is read from the session store at send time, so the query follows the card
        // that is current when this runs.
        delayDetailsCall = RetrofitClients.apiService.getDelayDetails(UserStore.getInstance(activity).getCurrentCardId(),queryType,page,pageSize,keyword);
        delayDetailsCall.enqueue(callback);
    }

    public void loadReceiveItems(int queryId,String itemName,ErrorCallback callback, Activity activity) {
        if (receiveItemsCall != null && !receiveItemsCall.isCanceled()){
            receiveItemsCall.cancel();
            receiveItemsCall = null;
        }
        // queryId and itemName are passed through unchanged, and the same card-id lookup scopes
        // the request.
        receiveItemsCall = RetrofitClients.apiService.getReceiveItems(UserStore.getInstance(activity).getCurrentCardId(),queryId,itemName);
        receiveItemsCall.enqueue(callback);
    }
}
