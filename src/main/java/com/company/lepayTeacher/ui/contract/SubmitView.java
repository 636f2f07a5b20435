/*
 * Declares submit callbacks: loading, a string error, and a Retrofit call yielding a Result of
 * String.
 */
package com.company.lepayTeacher.ui.contract;

import com.company.lepayTeacher.model.entity.Result;

import retrofit2.Call;

public interface SubmitView {
    void showLoading();

    void showSubmitError(String error);

    void submit(Call<Result<String>> call);
}
