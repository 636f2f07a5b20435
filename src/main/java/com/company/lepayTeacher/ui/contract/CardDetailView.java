/*
 * Declares view callbacks for one card: loading, a Retrofit call for a Result of Card, and showing
 * it.
 */
package com.company.lepayTeacher.ui.contract;

import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.Result;

import retrofit2.Call;

public interface CardDetailView {
    void showLoading();

    void loadCard(Call<Result<Card>> call);

    void showCard(Card card);
}
