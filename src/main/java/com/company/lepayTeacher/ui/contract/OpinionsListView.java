/*
 * Declares view callbacks for an opinions list: loading, string errors, an empty state, a Retrofit
 * call for the list, a delete call for a Result of String, and showing the list with a separate
 * size.
 */
package com.company.lepayTeacher.ui.contract;

import com.company.lepayTeacher.model.entity.OpinionsEntity;
import com.company.lepayTeacher.model.entity.Result;

import java.util.List;

import retrofit2.Call;

public interface OpinionsListView {
    void showLoading();

    void hideLoading();

    void showOpinionError(String msg);

    void showEmpty();

    void loadOpinions(Call<Result<List<OpinionsEntity>>> call);

    void showOpinions(List<OpinionsEntity> list, int size);

    void deleteOpinion(Call<Result<String>> call);
}
