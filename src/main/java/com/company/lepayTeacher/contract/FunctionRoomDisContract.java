/*
 * Declares a view with a loading state and a list of FunctionRoomDis items, and a presenter whose
 * one call loads that list from a single string id.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.FunctionRoomDis;

import java.util.List;

/**
 * Pairs the function room dis list with its presenter.
 */
public interface FunctionRoomDisContract {
    interface FunctionRoomDisView extends LoadingView {
        void showRoomDisLoading();
        void showRoomDis(List<FunctionRoomDis> items);
    }

    interface FunctionRoomDisPresenter extends BasePresenter<FunctionRoomDisView> {
        void loadFunctionRoomDis(String aId);
    }
}
