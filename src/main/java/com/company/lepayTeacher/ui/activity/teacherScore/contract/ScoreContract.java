/*
 * Declares view callbacks for submitting a score: the presenter passes the response detail on
 * success or signals an error.
 */
package com.company.lepayTeacher.ui.activity.teacherScore.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

public interface ScoreContract {

    interface Presenter extends BasePresenter<View2> {}
    interface View2 extends LoadingView {
        void showResult(Object result);

        void showError();
    }

}
