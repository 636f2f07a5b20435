/*
 * Checks an ID-card string locally, then requests the matching card from the auth service and
 * reports to a CardBindView. Input that fails DateUtils2.isAlphanumericPassword stops with a fixed
 * error message before any request is built. Otherwise the call is handed to the view through
 * bindCard and then enqueued, and a successful result's detail goes to showBoundCard.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.contract.IdCardContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.contract.CardBindView;
import com.company.lepayTeacher.util.DateUtils2;

import okhttp3.Headers;
import retrofit2.Call;

public class IdCardPresenter implements IdCardContract {
    private final Activity activity;
    private final CardBindView view;

    public IdCardPresenter(Activity activity, CardBindView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void bindIdCard(String idCard) {
        if (!DateUtils2.isAlphanumericPassword(idCard)) {
            view.showBindError("请输入正确的身份证号");
            return;
        }
        // This is the same getCard endpoint CardPresenter uses, but with false as the second
        // argument.
        Call<Result<Card>> call = RetrofitClients.authService.getCard(idCard, false);
        view.bindCard(call);
        call.enqueue(new ErrorCallback<Result<Card>>(activity) {
            @Override
            public void onUnhandled() {
                view.showLoading();
            }

            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<Card> result) {
                view.showBoundCard(result.getDetail());
                return false;
            }
        });
    }
}
