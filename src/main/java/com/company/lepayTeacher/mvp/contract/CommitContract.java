/*
 * Declares a view with save success and failure callbacks and a presenter bound to that view; the
 * presenter's single commitForm call carries every field of one training record, picture paths
 * included.
 */
package com.company.lepayTeacher.mvp.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;

import java.util.List;

/**
 * Pairs the out-training form with the presenter that commits it.
 */
public interface CommitContract {
    interface CommitFormView extends LoadingView {
        void onSaveSuccess();
        void onSaveFailed();
    }

    interface CommitFormContract extends BasePresenter<CommitFormView> {
        void commitForm(String personId, long startTime, int trainLevel, String trainPlace,
                        double days, String trainStyle, String organizer, String feeling,
                        int recordId, List<String> pics, int type, String trainTopic);
    }
}
