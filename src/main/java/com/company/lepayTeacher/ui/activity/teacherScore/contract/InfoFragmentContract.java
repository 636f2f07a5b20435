/*
 * Pairs a presenter with a view that needs only the loading callbacks inherited from LoadingView.
 */
package com.company.lepayTeacher.ui.activity.teacherScore.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

public interface InfoFragmentContract {
    interface Presenter extends BasePresenter<View2> {}

    interface View2 extends LoadingView {
    }
}
