/*
 * Drives the class-style authorization screen: it fetches the class names a person can choose from
 * and submits an authorization, and passes the results to the inherited view. Each request kind
 * keeps its pending Retrofit Call in a field. Starting a new request of that kind cancels the
 * pending one first, so the field always refers to the newest request. Responses arrive through
 * ErrorCallback subclasses that pass data to the view on success and then return the superclass
 * result. The submit path opens a loading dialog before queueing and closes it in onUnhandled.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BasePresenter2;
import com.company.lepayTeacher.contract.StyleClassContract;
import com.company.lepayTeacher.model.api.ApiRequestFactory;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.ClassName;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.StyleAuth;

import java.util.List;

import retrofit2.Call;

public class AuthPresenter extends BasePresenter2<StyleClassContract.StyleClassView>
        implements StyleClassContract.StyleClassPresenter {
    /**
     * Used both to build every ErrorCallback and to read the loading text from resources.
     */
    private Activity activity;
    private Call<Result<List<ClassName>>> classNameCall;
    private Call<Result<Object>> commitCall;

    public AuthPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 班级名列表
     */
    public void loadClassNames(String personId) {
        // A pending class-name request is cancelled and cleared before a new one is built, so
        // repeated calls leave only one live request in classNameCall.
        if (classNameCall != null && !classNameCall.isCanceled()) {
            classNameCall.cancel();
            classNameCall = null;
        }
        // personId is passed straight to the service as the lookup key, without using the current card
        // id.
        classNameCall = RetrofitClients.authService.fetchStyleClassNames(personId);
        classNameCall.enqueue(new ErrorCallback<Result<List<ClassName>>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<List<ClassName>> data) {
                // Only the detail list reaches the view; the code, headers and data still go to
                // the superclass, whose return value is passed back unchanged.
                view.showClassNames(data.getDetail());
                return super.onResultSuccess(code, response, data);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
            }
        });
    }

    /**
     * 授权提交
     */
    public void commitAuth(String userId, List<String> classNameId, String customAuthTypeId,
                           List<String> teacherId, StyleAuth styleAuth) {
        if (commitCall != null && !commitCall.isCanceled()) {
            commitCall.cancel();
            commitCall = null;
        }
        commitCall = ApiRequestFactory.submitStyleSettings(userId, classNameId,
                customAuthTypeId, teacherId, styleAuth);
        // The dialog opens after the call is built but before it is queued, and it is closed only
        // in onUnhandled below; the success handler itself does not hide it.
        view.showLoading(activity.getString(R.string.committing));
        commitCall.enqueue(new ErrorCallback<Result<Object>>(activity) {
            @Override
            public boolean onResultSuccess(int code, okhttp3.Headers response, Result<Object> data) {
                view.showStyleSelection(data.getDetail());
                return super.onResultSuccess(code, response, data);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.hideLoading();
            }
        });
    }

}
