/*
 * Declares the sleep data view and presenter. loadSleepWeek fetches the summary shown through
 * showSleepSummary by student and type, and loadSleepDay fetches day items by page and page size.
 */
package com.company.lepayTeacher.contract;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.SleepDayItem;
import com.company.lepayTeacher.model.entity.SleepMonAndWeekItem;

import java.util.List;

public interface SleepDataContract {
    interface SleepDataView extends LoadingView {
        void showSleepSummary(SleepMonAndWeekItem item);
        void showSleepDays(List<SleepDayItem> items);
        void showRefreshing();
        void hideRefreshing();
    }

    interface SleepDataPresenter extends BasePresenter<SleepDataView> {
        void loadSleepWeek(String studentId, int type);
        /**
         * Unlike loadSleepWeek, the day load takes no student id, and it is the only call given
         * the refresh layout.
         */
        void loadSleepDay(int page, int pageSize, SwipeRefreshLayout refreshLayout);
    }
}
