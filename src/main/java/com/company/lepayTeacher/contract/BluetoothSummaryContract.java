/*
 * Declares the summary screen's view and presenter. The view shows the latest sleep, the latest
 * sports and a heart-rate list, and the presenter has one load call for each of these three.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.BluetoothHeartRateData;
import com.company.lepayTeacher.model.entity.BluetoothLastSleepData;
import com.company.lepayTeacher.model.entity.BluetoothLastSportsData;

import java.util.List;

public interface BluetoothSummaryContract {
    interface BluetoothSummaryView extends LoadingView {
        void showLastSleep(BluetoothLastSleepData data);
        void showLastSports(BluetoothLastSportsData data);
        void showHeartRates(java.util.List<BluetoothHeartRateData> list);
        void resetState();
        void hideSummaryLoading();
        void showSummaryEmpty();
    }

    interface BluetoothSummaryPresenter extends BasePresenter<BluetoothSummaryView> {
        void loadSleepSummary();
        void loadSportsSummary();
        /**
         * Only the heart-rate load takes parameters: a day offset and how many minutes back, both
         * ints.
         */
        void loadHeartRateRange(int dayOffset, int minutesBack);
    }
}
