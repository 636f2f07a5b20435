package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

/**
 * Pairs the notice screen with a presenter that adds no methods.
 */
public interface NoticeContract {
    interface NoticeView extends LoadingView {
        void showNoticeLoading();
        void hideNoticeLoading();
    }

    interface NoticePresenter extends BasePresenter {
    }
}
