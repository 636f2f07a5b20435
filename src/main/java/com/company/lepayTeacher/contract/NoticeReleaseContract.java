/*
 * Declares the notice release form view, which is told whether the release succeeded or failed,
 * and a presenter that fetches a notice's detail.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Result;

/**
 * Releasing or editing a school notice, and fetching a notice's detail.
 */
public interface NoticeReleaseContract {
    interface SubmitFormView extends LoadingView {
        void onReleaseSuccess();

        void onReleaseFail();
    }

    interface SubmitFormContract extends BasePresenter<SubmitFormView> {
        /**
         * The detail goes, wrapped in Result<Object>, to the callback passed with each call, not
         * to the bound view.
         */
        void requestDetail(String noticeId, String schoolId, ErrorCallback<Result<Object>> callback);
    }
}
