/*
 * Declares the out-training detail screen. The presenter loads or deletes one record, identified
 * by card id and record id, and each of these operations has its own success and failure
 * callbacks.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.OutTrainingDetail;

/**
 * Pairs the out-training detail screen with its presenter: loading one record and deleting it.
 */
public interface OutTrainingDetailContract {
    interface OutTrainingDetailView extends LoadingView {
        void onDetailLoaded(OutTrainingDetail detail);
        void onDetailLoadFailed();
        void onDeleteSuccess();
        void onDeleteFailed();
    }

    interface OutTrainingDetailPresenterContract extends BasePresenter<OutTrainingDetailView> {
        void loadOutTrainingDetail(String ICCardID, int id);
        void deleteOutTraining(String ICCardID, int id);
    }
}
