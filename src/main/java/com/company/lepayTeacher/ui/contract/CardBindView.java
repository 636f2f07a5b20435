/*
 * Declares view callbacks for binding a card: loading, a string error, a Retrofit call for a
 * Result of Card, and showing the bound card.
 */
package com.company.lepayTeacher.ui.contract;

import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.Result;

import retrofit2.Call;

public interface CardBindView {
    void showLoading();

    void showBindError(String error);

    void bindCard(Call<Result<Card>> call);

    void showBoundCard(Card card);
}
