/*
 * Presenter contract for the questionnaire list screen, bound to MainView.
 */
package com.company.lepayTeacher.ui.activity.questionnaire.contract;

import com.company.lepayTeacher.base.BasePresenter;

public interface MainPresenter extends BasePresenter<MainView> {
}
