/*
 * Declares the code step of changing the bound phone: the view controls the send button and the
 * countdown, and it learns whether the code was sent and whether the change succeeded.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

/**
 * Pairs the code step of changing the bound phone with the presenter that sends the code and
 * submits the new number.
 */
public interface PhoneCodeVerificationContract {
    interface PhoneCodeView extends LoadingView {
        void onCodeSended();

        void onCodeFailed();

        void disableSendButton();

        void enableSendButton();

        void startCountdown();

        void onChangeSuccess();
    }

    interface ReportContract extends BasePresenter<PhoneCodeView> {
        /**
         * The caller supplies the request url and a flowStatus value; the presenter does not fix
         * them.
         */
        void requestStringResult(String url, int flowStatus);

        void submitRecord(String classId, String phone);
    }
}
