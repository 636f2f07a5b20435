/*
 * Declares the message centre list. The presenter loads one page of a type and hands the result to
 * the view, which switches between the list and empty states.
 */
package com.company.lepayTeacher.contract;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.NewNotification;

/**
 * The message centre list (announcements and messages) and its presenter.
 */
public interface NewNotificationContract {
    interface NotificationListView extends LoadingView {
        void onNotificationLoaded(NewNotification data);

        void showList();

        void showEmpty();
    }

    interface NotificationListContract extends BasePresenter<NotificationListView> {
        /**
         * Receives the SwipeRefreshLayout directly, so the presenter can act on the refresh
         * indicator itself.
         */
        void loadNotifications(int type, int page, int pageSize, SwipeRefreshLayout refreshLayout);
    }
}
