package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract;

import com.company.lepayTeacher.base.BasePresenter;

/**
 * Marker presenter interface for the platform screen, adding nothing to the base presenter.
 */
public interface PlatformPresenter extends BasePresenter {
}
