/*
 * Pairs an empty presenter contract and view contract for visitor search; the view only inherits
 * LoadingView's loading methods.
 */
package com.company.lepayTeacher.ui.activity.applyForVisitors.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

public interface VisitorSearchContract {
    interface VisitorSearchPresenter extends BasePresenter<VisitorSearchView> {
    }

    interface VisitorSearchView extends LoadingView {
    }
}
