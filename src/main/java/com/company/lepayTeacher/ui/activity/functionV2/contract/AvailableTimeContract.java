package com.company.lepayTeacher.ui.activity.functionV2.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

/**
 * Contract for the screen that loads rooms and their available times.
 */
public interface AvailableTimeContract {

    interface Presenter extends LoadingView {

        void loadRooms();

    }

    interface View2 extends BasePresenter {

    }
}
