/*
 * Declares submitting a print application for a record with its content text; the view is told of
 * success or failure and gets a separate completion callback.
 */
package com.company.lepayTeacher.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

/**
 * Pairs the print apply screen with the presenter that submits the application.
 */
public interface PrintApplyContract {
    interface PrintApplyView extends LoadingView {
        void onApplySuccess();

        void onApplyFailed();

        void onComplete();
    }

    interface PrintApplyPresenter extends BasePresenter<PrintApplyView> {
        void submit(Activity context, int recordId, String content);
    }
}
