/*
 * View contract for the questionnaire list screen; it adds nothing to LoadingView.
 */
package com.company.lepayTeacher.ui.activity.questionnaire.contract;

import com.company.lepayTeacher.base.LoadingView;

public interface MainView extends LoadingView {
}
