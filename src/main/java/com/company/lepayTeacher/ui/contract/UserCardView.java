/*
 * Declares view callbacks around a user's card: loading, user errors, a card message, an empty
 * state, the Card itself, and a Retrofit call for a Result of User.
 */
package com.company.lepayTeacher.ui.contract;

import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.User;

import retrofit2.Call;

public interface UserCardView {
    void showLoading();

    void hideLoading();

    void showUserError(String msg);

    void showCardMessage(String message);

    void showEmpty();

    void showCard(Card card);

    void loadUser(Call<Result<User>> call);
}
