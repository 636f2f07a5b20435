/*
 * Declares view callbacks for a user profile: loading, separate profile, phone and name errors, a
 * Retrofit call for a Result of User, an edit page, and save progress, success and completion.
 */
package com.company.lepayTeacher.ui.contract;

import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.model.entity.User;

import retrofit2.Call;

public interface UserProfileView {
    void showLoading();

    void hideLoading();

    void showProfileError(String error);

    void showPhoneError(String error);

    void showNameError(String error);

    void loadProfile(Call<Result<User>> call);

    void showEditPage();

    void showSaveSuccess();

    void showSaveProgress();

    void showSaveDone();
}
