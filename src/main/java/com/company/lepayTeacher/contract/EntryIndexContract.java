/*
 * Declares the entry index view and presenter. The presenter loads the index for an app id,
 * searches the list by keyword and submits a status for one entry. The view shows the list, its
 * paging state, messages and loading.
 */
package com.company.lepayTeacher.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.EntryIndexEntity;

import java.util.List;

public interface EntryIndexContract {
    interface EntryIndexView extends LoadingView {
        void showEntryList(List<EntryIndexEntity> list);
        /**
         * Paging state arrives as a has-data flag together with the total and the page size.
         */
        void showEntryState(boolean hasData, int total, int pageSize);
        void showEntryMessage(String message);
        void showEntryLoading();
        void hideEntryLoading();
    }

    interface EntryIndexPresenter extends BasePresenter<EntryIndexView> {
        void loadEntryIndex(Activity activity, String appId);

        void loadEntryList(Activity activity, String keyword, String appId);

        void submitEntryStatus(Activity activity, int entryId, int status);
    }
}
