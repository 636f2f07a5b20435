/*
 * Declares the feedback screen contracts as nested interfaces. Each ...View interface extends
 * BasePresenter, bound to one of the ...Presenter interfaces. Each ...Presenter interface extends
 * LoadingView and declares callbacks for the list, the detail or the refresh flow.
 */
package com.company.lepayTeacher.feedback.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.feedback.StudentFeedbackDetailsResp;
import com.company.lepayTeacher.model.entity.feedback.StudentFeedbackListResp;

public interface FeedbackContract {
    interface FeedbackBaseView extends BasePresenter<FeedbackRefreshPresenter> {

    }

    interface FeedbackListView extends BasePresenter<FeedbackDetailPresenter> {

    }

    interface FeedbackListPresenter extends LoadingView{
        void loadFeedbackList();
        /**
         * Takes a list DetailBean; the detail flow uses a DetailBean from
         * StudentFeedbackDetailsResp instead.
         */
        void showFeedbackItem(StudentFeedbackListResp.DetailBean item);
        void showFeedbackEmpty();
    }

    interface FeedbackDetailView extends BasePresenter<FeedbackListPresenter> {

    }

    interface FeedbackDetailPresenter extends LoadingView{
        void loadFeedbackDetail();
        void showFeedbackDetail(StudentFeedbackDetailsResp.DetailBean item);
    }

    interface FeedbackRefreshPresenter extends LoadingView {

        void loadFeedbackDetail();
        /**
         * Receives the refreshing state as a flag, so the one method can both start and stop the
         * indicator.
         */
        void setFeedbackRefreshing(boolean isFeedbackRefreshing);

    }
}
