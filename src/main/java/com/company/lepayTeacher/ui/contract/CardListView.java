/*
 * Declares view callbacks for a card list: loading, list and delete errors as Result.Error, a
 * Retrofit call yielding a Result of a Card list, and showing the cards.
 */
package com.company.lepayTeacher.ui.contract;

import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.Result;

import java.util.List;

import retrofit2.Call;

public interface CardListView {
    void showLoading();

    void showCardListError(Result.Error error);

    void loadCards(Call<Result<List<Card>>> call);

    void showCards(List<Card> cards);

    void showCardDeleteError(Result.Error error);
}
