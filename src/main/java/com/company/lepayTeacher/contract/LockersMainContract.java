/*
 * Declares the lockers screen. Its presenter loads a school's locker access records, and the view
 * receives them as a list or shows an empty state.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.LockersAccessRecord;

import java.util.List;

/**
 * Pairs the lockers screen with the presenter that loads its access records.
 */
public interface LockersMainContract {
    interface LockersMainView extends LoadingView {
        void showAccessRecords(List<LockersAccessRecord> records);

        void showEmpty();
    }

    interface Presenter extends BasePresenter<LockersMainView> {
        void loadLockerRecords(String schoolId);
    }
}
