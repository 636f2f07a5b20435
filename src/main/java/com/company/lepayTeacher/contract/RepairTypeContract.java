/*
 * Declares a view that shows repair types between showing and hiding a loading state, with a
 * presenter that declares no calls of its own.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.RepairReportType;

import java.util.List;

public interface RepairTypeContract {
    interface RepairTypeView extends LoadingView {
        void showTypeLoading();
        void showRepairTypes(List<RepairReportType> data);
        void hideTypeLoading();
    }

    interface RepairTypePresenter extends BasePresenter<RepairTypeView> {
    }
}
