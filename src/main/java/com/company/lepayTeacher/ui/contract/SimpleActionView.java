/*
 * Declares callbacks for running one Retrofit action that yields a Result of String, with loading,
 * success and finished notifications.
 */
package com.company.lepayTeacher.ui.contract;

import com.company.lepayTeacher.model.entity.Result;

import retrofit2.Call;

public interface SimpleActionView {
    void showLoading();

    void hideLoading();

    void runAction(Call<Result<String>> call);

    void onActionSuccess();

    void onActionFinished();
}
