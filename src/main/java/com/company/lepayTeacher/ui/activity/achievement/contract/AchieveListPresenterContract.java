package com.company.lepayTeacher.ui.activity.achievement.contract;

import com.company.lepayTeacher.base.BasePresenter;

/**
 * Contract for the list presenter; declares nothing beyond BasePresenter.
 */
public interface AchieveListPresenterContract extends BasePresenter {

}
