/*
 * Declares the locker store screen: the presenter loads a school's service text, the view shows it
 * as a QR code, and showQrError reports failure.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

/**
 * Pairs the locker store screen with the presenter that loads the service text for its QR code.
 */
public interface LockersSaveContract {
    interface LockersSaveView extends LoadingView {
        void showQrCode(String serviceText);

        void showQrError();
    }

    interface Presenter extends BasePresenter<LockersSaveView> {
        void loadServiceText(String schoolId);
    }
}
