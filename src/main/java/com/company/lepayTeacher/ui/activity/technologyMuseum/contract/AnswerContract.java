/*
 * Pairs View2, a BasePresenter typed on Presenter, with Presenter, a LoadingView that adds start
 * and stop.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

public interface AnswerContract {

    interface View2 extends BasePresenter<Presenter> {

    }

    interface Presenter extends LoadingView {
        void start();

        void stop();
    }

}
