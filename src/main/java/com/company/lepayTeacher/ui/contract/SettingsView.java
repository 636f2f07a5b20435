/*
 * Declares view callbacks for settings: loading, separate settings, value and code errors, a
 * Retrofit call for a Result of String, an edit page, and save progress, success and completion.
 */
package com.company.lepayTeacher.ui.contract;

import com.company.lepayTeacher.model.entity.Result;

import retrofit2.Call;

public interface SettingsView {
    void showLoading();

    void hideLoading();

    void showSettingsError(String error);

    void showValueError(String error);

    void loadSettings(Call<Result<String>> call);

    void showCodeError(String error);

    void showEditPage();

    void showSaveSuccess();

    void showSaveProgress();

    void showSaveDone();
}
