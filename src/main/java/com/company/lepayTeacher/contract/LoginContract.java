/*
 * Declares a login that runs on the given Activity for one login type; the view hears of success,
 * with that type, and of the end of the attempt through separate callbacks.
 */
package com.company.lepayTeacher.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

/**
 * Pairs a login by type with its presenter.
 */
public interface LoginContract {
    interface LoginView extends LoadingView {
        void onLoginSuccess(int loginType);

        void onLoginFinished();
    }

    interface LoginPresenterContract extends BasePresenter<LoginView> {
        void login(Activity activity, int loginType);
    }
}
