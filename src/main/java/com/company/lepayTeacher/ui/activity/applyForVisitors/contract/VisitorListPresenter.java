/*
 * Presenter contract for the visitor list, bound to VisitorListView.
 */
package com.company.lepayTeacher.ui.activity.applyForVisitors.contract;

import com.company.lepayTeacher.base.BasePresenter;

public interface VisitorListPresenter extends BasePresenter<VisitorListView> {
}
