package com.company.lepayTeacher.ui.activity.achievement.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;

/**
 * Contract for the list presenter; declares the page load.
 */
public interface AchieveListPresenterContract extends BasePresenter<AchieveListView> {
    void loadList(int pageIndex, String identifier, ErrorCallback callback, Activity activity);
}
