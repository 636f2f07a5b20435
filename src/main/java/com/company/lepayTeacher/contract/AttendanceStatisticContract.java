/*
 * Declares the callbacks the attendance statistics screen receives and the presenter type bound to
 * it; that presenter adds no methods to BasePresenter.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.EntryIndexEntity;

import java.util.List;

/**
 * Pairs the attendance statistics screen (entry index by class) with its presenter.
 */
public interface AttendanceStatisticContract {
    interface AttendanceStatisticView extends LoadingView {
        void showEntryIndex(List<EntryIndexEntity> entities);

        /**
         * Signals that a load has ended, separately from the entries delivered through
         * showEntryIndex.
         */
        void onLoadFinished();

        /**
         * Reports whether setting entId's default flag to isDefault succeeded.
         */
        void setSubmitState(boolean success, int entId, int isDefault);
    }

    interface EntryIndexPresenterContract extends BasePresenter<AttendanceStatisticView> {
    }
}
