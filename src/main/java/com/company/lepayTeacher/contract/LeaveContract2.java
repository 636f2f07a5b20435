/*
 * Declares the leave list screen: a presenter that loads one filtered page of leaves and approves
 * in batch, and view callbacks for the page, the empty state, the end of a refresh and the batch
 * result.
 */
package com.company.lepayTeacher.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.LeaveItem;

import java.util.List;

/**
 * Pairs the student leave list screen with its presenter: the paged list and batch approval.
 */
public interface LeaveContract2 {
    interface LeaveView extends LoadingView {
        void onLoadComplete();
        void onLeaveListLoaded(List<LeaveItem> data);
        void showEmpty();
        void hideRefreshing();
        void onBatchExamineResult(boolean state);
    }

    interface Presenter extends BasePresenter<LeaveView> {
        /**
         * Filters by leave type, the two time bounds afterTime and preTime, hideProcess and
         * isAgreeFlag; pageSize and currentPage select the page.
         */
        void loadLeaveList(String schoolId, String userId, int leaveType, long afterTime, long preTime,
                           int pageSize, int currentPage, boolean hideProcess, int isAgreeFlag);
        /**
         * The batch outcome comes back as a single boolean through onBatchExamineResult.
         */
        void batchApprove(String userId, String token, String schoolId, String approveReason);
    }
}
