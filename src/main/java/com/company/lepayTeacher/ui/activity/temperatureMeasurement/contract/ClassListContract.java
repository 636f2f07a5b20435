/*
 * Defines the view and presenter pair for the class list screen. The view shows a loading state,
 * the loaded class list or a load error, and reports whether submitting one entry worked,
 * identified by its position.
 */
package com.company.lepayTeacher.ui.activity.temperatureMeasurement.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.temperatureMeasurementClassListModel;

import java.util.List;

/**
 * 班级列表协议类
 */

public interface ClassListContract {
    interface View2 extends LoadingView {
        void showLoadError();

        void showClassList(List<temperatureMeasurementClassListModel> data);

        /**
         * Receives the same pos that was passed to ClassListPresenter.submitRecord, so the view
         * can update that one entry.
         */
        void onSubmitSuccess(int pos);

        void showSubmitError();
    }

    interface Presenter extends BasePresenter<View2> {
    }
}
