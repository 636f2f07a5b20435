/*
 * Binds BasePresenter to HomeNoticePresenter and adds three point operations keyed by a student
 * number. Each operation reports through the given ErrorCallback and takes the calling Activity.
 */
package com.company.lepayTeacher.home.contract;

import android.app.Activity;

import com.company.lepayTeacher.base.BasePresenter;
import com.company.lepayTeacher.model.api.ErrorCallback;

/**
 * Loads, submits and deletes the PE points.
 */
public interface HomeNoticeView extends BasePresenter<HomeNoticePresenter> {//系统通知
    /**
     * The id is a long here, while deletePoints takes an int.
     */
    void loadPoints(String stuno, long id, ErrorCallback callback, Activity context);

    /**
     * The date is a String and both point values are floats, passed in this order with the coach
     * and period ids.
     */
    void submitPoints(String stuno, String date, String WixPointComment, int Coach_user_id, float point, float periodpoint, int studentPeriodId, ErrorCallback callback, Activity context);

    void deletePoints(String stuno, int id, ErrorCallback callback, Activity context);
}
