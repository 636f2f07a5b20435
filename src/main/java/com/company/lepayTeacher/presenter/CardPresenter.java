/*
 * Looks up a card by code through the auth service and reports the result to a CardDetailView.
 * queryCard builds the Retrofit call and hands it to the view before enqueueing it. An
 * ErrorCallback bound to the activity then handles the response: a successful result's detail goes
 * to showCard, and the unhandled path calls showLoading.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.contract.CardContract;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.contract.CardDetailView;

import okhttp3.Headers;
import retrofit2.Call;

public class CardPresenter implements CardContract {
    private final Activity activity;
    private final CardDetailView view;

    public CardPresenter(Activity activity, CardDetailView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void queryCard(String cardCode) {
        // The second argument is true here, while IdCardPresenter passes false to the same getCard
        // endpoint.
        Call<Result<Card>> call = RetrofitClients.authService.getCard(cardCode, true);
        view.loadCard(call);
        call.enqueue(new ErrorCallback<Result<Card>>(activity) {

            @Override
            public void onUnhandled() {
                view.showLoading();
            }

            @Override
            public boolean onResultSuccess(int statusCode, Headers headers, Result<Card> result) {
                view.showCard(result.getDetail());
                return false;
            }
        });
    }
}
