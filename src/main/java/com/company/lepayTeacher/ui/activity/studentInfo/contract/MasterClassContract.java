/*
 * Pairs a screen that shows a list of class types, an error state and loading feedback with a
 * presenter typed to that screen.
 */
package com.company.lepayTeacher.ui.activity.studentInfo.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.studentInfo.MasterClassType;

import java.util.List;

public interface MasterClassContract {

    interface View2 extends LoadingView {

        void showMasterClassTypes(List<MasterClassType> masterClassTypeList);

        /**
         * 显示加载错误
         */
        void showError();
    }

    interface Presenter extends BasePresenter<View2> {

    }
}
