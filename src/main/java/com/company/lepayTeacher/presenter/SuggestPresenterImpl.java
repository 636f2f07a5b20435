/*
 * Fetches one page of suggestions, 20 per page, for the current school in UserStore, and sends the
 * response to a callback the caller supplies. The presenter does not touch its view; results reach
 * the caller only through that callback. The public call field lets one request at a time stay
 * active.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.mvp.contract.SuggestPresenter;
import com.company.lepayTeacher.contract.SuggestView;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.SuggestEntity;
import com.company.lepayTeacher.model.session.UserStore;

import java.util.List;

import retrofit2.Call;

public class SuggestPresenterImpl extends BasePresenter2<SuggestView> implements SuggestPresenter{
    public Call<Result<List<SuggestEntity>>> call = null;

    @Override
    public void loadSuggestions(int page,ErrorCallback errorCallback, Activity activity) {
        // A stored call that is not yet cancelled is cancelled and cleared. A stored call that was
        // already cancelled stays in the field, so the check below fails and no request is sent.
        if(call!=null&&!call.isCanceled()) {
            call.cancel();
            call = null;
        }
        if(call==null){
            // Page size is fixed at 20; only the page number comes from the caller.
            call = RetrofitClients.authService.fetchSuggestions(page,20, UserStore.getInstance(activity).getCurrentSchoolId());
            call.enqueue(errorCallback);
        }

    }
}
