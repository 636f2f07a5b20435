package com.company.lepayTeacher.ui.activity.technologyMuseum.contract;

import com.company.lepayTeacher.base.BasePresenter;
import android.app.Activity;
import com.company.lepayTeacher.model.api.ErrorCallback;

/**
 * Presenter side of the search list: loads one page of search results.
 */
public interface MessageViewContract extends BasePresenter<EmptyPresenterContract> {
    void loadSearchResults(ErrorCallback errorCallback, Activity activity, String schoolId, String keywordId, int statusId, int rankingId);

}
