/*
 * Defines the view and presenter pair for the temperature measurement list: the view shows a
 * loading state, the fetched list, or a load error.
 */
package com.company.lepayTeacher.ui.activity.temperatureMeasurement.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.temperatureMeasurementListModel;

import java.util.List;

/**
 * 体温测量列表Contract
 */

public interface TemperatureListContract {
    interface View2 extends LoadingView {
        void showLoadError();
        /**
         * Receives the server's detail list exactly as the presenter got it.
         */
        void showTemperatureList(List<temperatureMeasurementListModel> temperatureList);
    }

    interface Presenter extends BasePresenter<View2> {
    }
}
