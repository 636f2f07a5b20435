package com.company.lepayTeacher.ui.activity.achievement.contract;

import com.company.lepayTeacher.base.BasePresenter;

/**
 * Contract for the detail presenter; declares nothing beyond BasePresenter.
 */
public interface AchieveDetailPresenterContract extends BasePresenter {

}
