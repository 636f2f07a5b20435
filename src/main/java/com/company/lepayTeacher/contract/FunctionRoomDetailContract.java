/*
 * Declares the function room record screen: one load and three actions (revoke, end and review).
 * Each action reports success or failure through its own view callback, and onError covers the
 * general error case.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.FunctionRoomDetail;

/**
 * Detail of one function room record, with revoke, end and review actions.
 */
public interface FunctionRoomDetailContract {
    interface FunctionRoomDetailView extends LoadingView {
        void showDetail(FunctionRoomDetail detail);

        /**
         * Paired success and failure callbacks, one pair for each action the presenter declares.
         */
        void onCancelSucceeded();

        void onCancelFailed();

        void onEndSucceeded();

        void onEndFailed();

        void onCommitSucceeded();

        void onCommitFailed();

        void onError();
    }

    interface FunctionRoomDetailPresenter extends BasePresenter<FunctionRoomDetailView> {
        void loadFunctionRoomDetail(String personId, int recordId);

        void revokeFunctionRoom(String personId, int recordId);

        void endFunctionRoom(String personId, int recordId);

        /**
         * The review call takes a status value and a reason on top of the person id and record id.
         */
        void commitFunctionRoom(String personId, int recordId, int status, String reason);
    }
}
