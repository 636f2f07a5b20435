/*
 * Marker view for the list screen; adds nothing to LoadingView.
 */
package com.company.lepayTeacher.ui.activity.achievement.contract;

import com.company.lepayTeacher.base.LoadingView;

public interface AchieveListView extends LoadingView {

}
