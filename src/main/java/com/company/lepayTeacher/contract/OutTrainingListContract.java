/*
 * Declares the out-training list: one presenter call loads a page, and the view receives the list,
 * a failure, or the end of a pull refresh.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.OutTrainingItem;

import java.util.List;

/**
 * Pairs the out-training list screen with its presenter.
 */
public interface OutTrainingListContract {
    interface OutTrainingListView extends LoadingView {
        void onListLoaded(List<OutTrainingItem> list);
        void onLoadFailed();
        void onRefreshFinished();
    }

    interface OutTrainingListPresenterContract extends BasePresenter<OutTrainingListView> {
        /**
         * start and pageCount select the slice to load; fromRefresh tells the presenter whether
         * the load came from a pull refresh.
         */
        void loadOutTrainingList(String ICCardID, boolean fromRefresh, int start, int pageCount);
    }
}
