/*
 * Defines the view and presenter pair for one student's temperature records: the view gets the
 * record list with a heading string, or is told the load failed.
 */
package com.company.lepayTeacher.ui.activity.temperatureMeasurement.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.temperatureMeasurementStudentDataModel;

import java.util.List;

/**
 * 学生数据协议类
 */

public interface StudentDataContract {
    interface StudentDataView extends LoadingView {
        void showDataError();

        /**
         * StudentDataPresenter passes the title argument of loadStudentData as time, so this
         * string serves as the heading rather than being parsed.
         */
        void showStudentData(List<temperatureMeasurementStudentDataModel> data, String time);
    }

    interface Presenter extends BasePresenter<StudentDataView> {
    }
}
