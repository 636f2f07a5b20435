/*
 * Fetches the card list for the session's current card id through authService and sends each
 * outcome to a CardListView method. loadCards hands the Call to the view and then enqueues an
 * ErrorCallback. On success the callback shows the cards, a server error goes to
 * showCardListError, a transport failure goes to showCardDeleteError, and onUnhandled ends in
 * showLoading. Each override returns whatever the base ErrorCallback returns.
 */
package com.company.lepayTeacher.presenter;

import android.app.Activity;

import com.company.lepayTeacher.contract.CardPresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.api.RetrofitClients;
import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.contract.CardListView;

import java.util.List;

import okhttp3.Headers;
import retrofit2.Call;

public class CardListPresenter implements CardPresenter {
    private final Activity activity;
    private final CardListView view;

    public CardListPresenter(Activity activity, CardListView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void loadCards() {
        // The card id is read from the UserStore at call time, so the request uses whichever card
        // is current when loadCards runs.
        Call<Result<List<Card>>> call = RetrofitClients.authService.fetchCards(UserStore.getInstance(activity).getCurrentCardId());
        // The view gets the Call before enqueue, so it holds the Call before any callback can
        // fire.
        view.loadCards(call);
        call.enqueue(new ErrorCallback<Result<List<Card>>>(activity) {
            @Override
            public boolean onResultSuccess(int status, Headers headers, Result<List<Card>> result) {
                // Only the detail payload goes to the view; status and headers are left to the
                // base callback.
                view.showCards(result.getDetail());
                return super.onResultSuccess(status, headers, result);
            }

            @Override
            public boolean handleGeneralError(int status, Headers headers, Result.Error error) {
                view.showCardListError(error);
                return super.handleGeneralError(status, headers, error);
            }

            @Override
            public boolean onRequestFailed(Throwable t, Result.Error error) {
                // Transport failures are reported through showCardDeleteError, not through
                // showCardListError.
                view.showCardDeleteError(error);
                return super.onRequestFailed(t, error);
            }

            @Override
            public void onUnhandled() {
                super.onUnhandled();
                // Runs after the base onUnhandled has finished.
                view.showLoading();
            }
        });
    }
}
