/*
 * Declares a sign view with loading, success and failure states, paired with a presenter that
 * declares no calls of its own.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

public interface TeacherSignContract {
    interface TeacherSignView extends LoadingView {
        void showSignSuccess();
        void showSignFailure();
        void showSignLoading();
    }

    interface TeacherSignPresenter extends BasePresenter<TeacherSignView> {
    }
}
