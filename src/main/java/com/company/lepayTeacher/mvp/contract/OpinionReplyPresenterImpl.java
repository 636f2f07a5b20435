/*
 * Sends a teacher's reply to one opinion through changeOpinionStatus, tagged with the current card
 * id, and reports back through SubmitView. The activity is used both to read the card id from
 * UserStore and as the context of the ErrorCallback.
 */
package com.company.lepayTeacher.mvp.contract;

import android.app.Activity;

import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.contract.SubmitView;

import okhttp3.Headers;
import retrofit2.Call;

/**
 * 回复改善意见
 */
public class OpinionReplyPresenterImpl implements OpinionReplyPresenter {

    private final Activity activity;

    private final SubmitView view;

    public OpinionReplyPresenterImpl(Activity activity, SubmitView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * The view receives the call before it is enqueued so its progress dialog can cancel it; the
     * server's detail string goes to showSubmitError on success, and showLoading closes the
     * progress after every outcome.
     */
    @Override
    public void submitReply(int opinionId, String content) {
        // The card id is read at call time, so the card that is current when the reply is sent is
        // the one used.
        Call<Result<String>> call = RetrofitClients.authService.changeOpinionStatus(opinionId, content, UserStore.get(activity).getCurrentCardId());
        view.submit(call);
        call.enqueue(new ErrorCallback<Result<String>>(activity) {
            @Override
            public boolean onResultSuccess(int code, Headers headers, Result<String> result) {
                view.showSubmitError(result.getDetail());
                // Returns whatever the base ErrorCallback decides, after the view has been given
                // the detail.
                return super.onResultSuccess(code, headers, result);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                view.showLoading();
            }
        });
    }
}
