/*
 * Declares a contact's detail screen. The presenter loads the detail by card id and saves the
 * common contact flag, and the view toggles the common contact control and reports how the save
 * went.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.PersonalDetail;

/**
 * Pairs a contact's personal detail screen with the presenter that loads it and saves the common
 * contact flag.
 */
public interface PersonalInfoContract {
    interface PersonalInfoView extends LoadingView {
        void showPersonalDetail(PersonalDetail detail);

        void showEmptyState();

        void disableCommonContact();

        void showCommonContactToast();

        void showSetCommonContactFailed();

        void enableCommonContact();

        void onRemarkSaved();
    }

    interface PersonalInfoPresenterContract extends BasePresenter<PersonalInfoView> {
        void loadPersonalDetail(String ICCardID);

        /**
         * Takes the staffID of the contact whose flag is saved, along with the card id.
         */
        void savePersonalInfo(String ICCardID, int staffID);
    }
}
