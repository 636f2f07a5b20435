/*
 * Pairs PEHomeBaseView, which binds BasePresenter to PEHomePresenter, with PEHomePresenter.
 * PEHomePresenter extends LoadingView and receives one PEHomeDetails object either as details or
 * as a summary, plus signals for the start and end of a refresh.
 */
package com.company.lepayTeacher.home.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.PEHomeDetails;

public interface PEHomeContract {
    interface PEHomeBaseView extends BasePresenter<PEHomePresenter> {

    }

    interface PEHomePresenter extends LoadingView {
        void showPEHomeDetails(PEHomeDetails peHomeDetails);

        void showPEHomeSummary(PEHomeDetails peHomeDetails);

        void onRefreshStart();
        void onRefreshEnd();
    }
}
