package com.company.lepayTeacher.ui.activity.classNotice.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

/**
 * Contract pairing the delete screen's view and presenter interfaces for class notices.
 */
public interface DeleteContract {
    interface DeleteView extends BasePresenter {

    }

    interface DeletePresenter extends LoadingView {
        /**
         * Callers use this to reload the notice list after a change.
         */
        void refreshList();

        void deleteNotice();
    }
}
