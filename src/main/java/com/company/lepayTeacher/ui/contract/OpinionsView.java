/*
 * Declares view callbacks for opinions: loading, string errors, a Retrofit call for an
 * OpinionsInfo list, a submit call for a Result of String, and showing the loaded list.
 */
package com.company.lepayTeacher.ui.contract;

import com.company.lepayTeacher.model.entity.OpinionsInfo;
import com.company.lepayTeacher.model.entity.Result;

import java.util.List;

import retrofit2.Call;

public interface OpinionsView {
    void showLoading();

    void hideLoading();

    void showOpinionError(String error);

    void loadOpinionsInfo(Call<Result<List<OpinionsInfo>>> call);

    void submitOpinion(Call<Result<String>> call);

    void showOpinionsInfo(List<OpinionsInfo> list);
}
