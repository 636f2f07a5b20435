/*
 * Visitor list view contract that adds nothing beyond LoadingView's loading display.
 */
package com.company.lepayTeacher.ui.activity.applyForVisitors.contract;

import com.company.lepayTeacher.base.LoadingView;

public interface VisitorListView extends LoadingView {
}
