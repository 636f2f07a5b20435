package com.company.lepayTeacher.ui.activity.achievement.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;

/**
 * Contract for the detail presenter; declares the detail load.
 */
public interface AchieveDetailPresenterContract extends BasePresenter<AchieveDetailView> {
    void loadDetail(long id, ErrorCallback callback, Activity activity);
}
