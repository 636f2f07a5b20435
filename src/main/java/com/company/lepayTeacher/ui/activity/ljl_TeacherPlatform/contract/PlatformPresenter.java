package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;

/**
 * Presenter interface for the platform screen, declaring the paged list load.
 */
public interface PlatformPresenter extends BasePresenter<PlatformView> {
    void loadItemList(int clsId, ErrorCallback callback, Activity activity);
}
