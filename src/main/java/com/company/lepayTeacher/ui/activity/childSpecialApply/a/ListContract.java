/*
 * Pairs a presenter type bound to ListView2 with a view type that adds nothing beyond LoadingView.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply.a;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

public interface ListContract {
    interface ListPresenterApi extends BasePresenter<ListView2> {

    }

    interface ListView2 extends LoadingView {

    }
}
