/*
 * Declares the password step of changing the bound phone: one presenter call for a user id,
 * answered by onPwdVerified or onPwdFailed.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

/**
 * Pairs the password step of changing the bound phone with the presenter that checks the password.
 */
public interface PhonePwdContract {
    interface PhonePwdView extends LoadingView {
        void onPwdVerified();

        void onPwdFailed();
    }

    interface Presenter extends BasePresenter<PhonePwdView> {
        void resetPassword(String userId);
    }
}
