/*
 * Sends a question the user typed to the server along with the current card id and school id from
 * UserStore. A successful result calls the view's onSubmitSuccess, and onUnhandled calls
 * dismissLoading.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.contract.OpinionContract;

import okhttp3.Headers;

public class ActionPresenter extends BasePresenter2<OpinionContract.ActionView>
        implements OpinionContract.ActionContract {

    private final Activity activity;

    public ActionPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void submitRequest(String question) {
        // UserStore is looked up once for each id, so both values come from the store as it stands
        // when the request is built.
        RetrofitClients.authService.submitAction(UserStore.get(activity).getCurrentCardId(), question
                ,UserStore.get(activity).getCurrentSchoolId()).enqueue(new ErrorCallback<Result<String>>(activity) {
            @Override
            @SuppressWarnings("unchecked")
            public boolean onResultSuccess(int code, Headers headers, Result result) {
                view.onSubmitSuccess();
                // Returns false directly instead of delegating to the superclass as the other
                // presenters here do.
                return false;
            }

            @Override
            public void onUnhandled() {
                view.dismissLoading();
            }
        });
    }

}
