/*
 * Presenter, a LoadingView, declares loadRooms. View2, a BasePresenter of Presenter, submits a
 * function with a type id, name, description, begin and end strings, phone and room ids.
 */
package com.company.lepayTeacher.ui.activity.functionV2.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

import java.util.List;

public interface AvailableTimeContract {

    interface Presenter extends LoadingView {

        void loadRooms();

    }

    interface View2 extends BasePresenter<Presenter> {

        void submitFunction(Activity act, long typeId, String name, String desc, String begin, String end, String phone, List<Long> roomIds);
    }
}
