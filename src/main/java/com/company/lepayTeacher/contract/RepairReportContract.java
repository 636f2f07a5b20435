/*
 * Declares a repair report view that shows a report, the list of repair types or an empty state.
 * The paired presenter declares no calls of its own.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.RepairReportEntity;
import com.company.lepayTeacher.model.entity.RepairReportType;

import java.util.List;

public interface RepairReportContract {
    interface RepairReportView extends LoadingView {
        /**
         * The report comes with a boolean showLoading flag alongside the entity.
         */
        void showRepairReport(RepairReportEntity response, boolean showLoading);
        void showRepairTypes(List<RepairReportType> data);
        void showEmptyState();
    }

    interface RepairReportPresenter extends BasePresenter<RepairReportView> {
    }
}
