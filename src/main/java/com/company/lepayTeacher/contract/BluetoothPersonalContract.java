/*
 * Declares a view for a Bluetooth personal-info screen with loading, shown, hidden and empty
 * states, and a presenter that adds no calls beyond BasePresenter.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.BluetoothPersonalInfo;

public interface BluetoothPersonalContract {
    interface BluetoothPersonalView extends LoadingView {
        void showPersonalLoading();
        void showPersonalInfo(BluetoothPersonalInfo info);
        void hidePersonalLoading();
        void showPersonalEmpty();
    }

    interface BluetoothPersonalPresenter extends BasePresenter<BluetoothPersonalView> {
    }
}
