/*
 * Runs one fixed test request through the auth service and reports its start, success and finish
 * to a SimpleActionView.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.contract.AccountPresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.contract.SimpleActionView;

import okhttp3.Headers;
import retrofit2.Call;

public class DemoPresenter implements AccountPresenter {
    private final Activity activity;
    private final SimpleActionView view;
    public DemoPresenter(Activity activity, SimpleActionView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void runDemoRequest(String courseCode) {
        // The call is passed to the view before it is enqueued, so the view holds it for the whole
        // time it is pending.
        Call<Result<String>>  call = RetrofitClients.authService.testRequest("ddd");
        view.runAction(call);
        call.enqueue(new ErrorCallback<Result<String>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<String> body) {
                view.onActionSuccess();
                // Returns false without invoking the base success handler.
                return false;
            }

            @Override
            public void onUnhandled() {
                // Does not call the base onUnhandled; only the view is told the action finished.
                view.onActionFinished();
            }
        });

    }
}
