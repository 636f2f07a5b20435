/*
 * Declares the notification settings screen: loadStatus fills the view with the current settings,
 * and syncNotifyStatus sends a single change.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.NotifyStatus;

import java.util.List;

/**
 * Pairs the notification settings screen with the presenter that loads and syncs the push settings.
 */
public interface NotifySettingContract {
    interface NotifyStatusView extends LoadingView {
        void showNotifyStatus(List<NotifyStatus> status);

        void showCloseFailed();

        void showInitFailed();
    }

    interface NotifyStatusContract extends BasePresenter<NotifyStatusView> {
        /**
         * Sends one setting, identified by its type, with its new status value.
         */
        void syncNotifyStatus(int type, int status);

        void loadStatus();
    }
}
