package com.company.lepayTeacher.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

/**
 * Pairs the notice screen with the presenter that logs in by code or by token.
 */
public interface NoticeContract {
    interface NoticeView extends LoadingView {
        void showNoticeLoading();
        void hideNoticeLoading();
    }

    interface NoticePresenter extends BasePresenter<NoticeView> {
        void login(Activity activity, String code);

        void loginWithCode(Activity activity, String code);

        void loginWithToken(Activity activity, String code);
    }
}
