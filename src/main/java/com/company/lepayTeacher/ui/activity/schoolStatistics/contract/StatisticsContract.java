/*
 * Declares what the attendance statistics screen must provide to its presenter. Each of the four
 * requests (class list, statistics, attendance list and marking) has one success method and one
 * error method. The list and mark success methods carry the attendance type back, so the view
 * knows which type the data or the mark belongs to. The presenter interface adds nothing beyond
 * BasePresenter bound to this view.
 */
package com.company.lepayTeacher.ui.activity.schoolStatistics.contract;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.base.LoadingView;
import com.company.lepayTeacher.model.entity.SchoolStatisticsMainAttendListEntity;
import com.company.lepayTeacher.model.entity.SchoolStatisticsMainAttendStatisticsEntity;
import com.company.lepayTeacher.model.entity.UserClassListMode;

import java.util.List;

public interface StatisticsContract {
    /**
     * Extends LoadingView, whose showLoading and hideLoading the presenter calls around every
     * request.
     */
    interface View2 extends LoadingView {
        /**
         * 显示班级信息
         * @param userClassListModes
         */
        void showUserClassList(List<UserClassListMode> userClassListModes);
        /**
         * 显示班级信息错误
         */
        void showClassListError();
        /**
         *显示考勤统计数据
         * @param statistics
         */
        void showStatistics(SchoolStatisticsMainAttendStatisticsEntity statistics);
        /**
         * 显示考勤统计数据错误
         */
        void showStatisticsError();
        /**
         * 显示列表数据
         * @param attendLists
         * @param attendType
         */
        void showAttendList(List<SchoolStatisticsMainAttendListEntity> attendLists ,int attendType);
        /**
         * 显示列表数据错误
         */
        void showAttendListError();
        /**
         * 标记成功
         */
        void onMarkSucceeded(int attendType);
        /**
         * 标记失败
         */
        void showMarkError();
    }

    interface Presenter extends BasePresenter<View2> {
    }
}
