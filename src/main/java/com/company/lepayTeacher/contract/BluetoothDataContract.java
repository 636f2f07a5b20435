/*
 * Declares the view and presenter for syncing wearable Bluetooth data. The view receives
 * sync-state callbacks, and the presenter uploads step, jl and heat totals with sleep, sport and
 * heart-rate records.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.BluetoothHeartRateData;
import com.company.lepayTeacher.model.entity.BluetoothSleepData;
import com.company.lepayTeacher.model.entity.BluetoothSportsData;

import java.util.List;

public interface BluetoothDataContract {
    /**
     * Each sync-state callback takes no arguments, so the view learns which state it is in but
     * gets no counts or error details.
     */
    interface BluetoothDataView extends LoadingView {
        void showNoDevice();
        void showDeviceConnected();
        void showSyncing();
        void showSyncProgress();
        void showSyncDone();
        void showSyncFailed();
    }

    interface BluetoothDataPresenter extends BasePresenter<BluetoothDataView> {
        /**
         * Takes the token first, then the window bounds and totals as longs, then both record
         * lists, all in a single call.
         */
        void uploadBluetoothData(String token, long starttime, long endtime, long step, long jl, long heat, java.util.List<BluetoothSleepData> sleepList, java.util.List<BluetoothSportsData> sportList);
        /**
         * Heart-rate samples are uploaded in their own call, apart from the other data.
         */
        void uploadHeartRate(String token, java.util.List<BluetoothHeartRateData> list);
    }
}
