/*
 * Declares a view that shows daily sports items and a refreshing state, and a presenter that loads
 * them by student id, type and page, taking the refresh layout as an argument.
 */
package com.company.lepayTeacher.contract;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.SpoDayItem;

import java.util.List;

public interface SportsDayContract {
    interface SportsDayView extends LoadingView {
        void showSportsDays(List<SpoDayItem> items);
        void showSportsRefreshing();
    }

    interface SportsDayPresenter extends BasePresenter<SportsDayView> {
        void loadSportsDay(String studentId, int type, int page, SwipeRefreshLayout refreshLayout);
    }
}
