package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.LoadingView;

/**
 * View of the legacy message centre index; it adds nothing to LoadingView.
 */
public interface NotificationIndexView extends LoadingView {
}
