/*
 * Shows every attendance record for the date received in the "datestring" extra. The base class
 * supplies the list, refresh layout and paging. This class adds the more-records adapter, turns
 * off loading more, and in `loadData` asks the presenter for the stored date using the base
 * class's `requestCallback`.
 */
package com.company.lepayTeacher.ui.activity.TeacherAttendance;

import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.TeacherAttendanceDataModel;
import com.company.lepayTeacher.ui.activity.TeacherAttendance.Adapter.TeacherAttendanceMoreDataAdapter;
import com.company.lepayTeacher.ui.activity.TeacherAttendance.contract.TeacherAttendanceView;
import com.company.lepayTeacher.ui.activity.TeacherAttendance.presenter.TeacherAttendanceQueryPresenter;

public class TeacherAttendanceMoreDataActivity extends BaseRecyclerViewActivity<TeacherAttendanceQueryPresenter, TeacherAttendanceDataModel> implements TeacherAttendanceView {
    private String dateString = "";
    private TeacherAttendanceMoreDataAdapter moreDataAdapter;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        moreDataAdapter = new TeacherAttendanceMoreDataAdapter(this);
        return moreDataAdapter;
    }

    @Override
    protected void initInject() {
        mToolbar.setTitleText("更多记录");
        // `getStringExtra` returns null when the extra is absent, which overwrites the "" default.
        dateString = getIntent().getStringExtra("datestring");
        // The presenter is created here, before `loadData` can use it.
        mPresenter = new TeacherAttendanceQueryPresenter();  
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Loading more is switched off, so each refresh requests the whole day again through
        // `loadData`.
        mRefreshLayout.setCanLoadMore(false);
        // large page size so all records of the day come in a single request
        pageSize = 99999;
    }

    @Override
    protected void loadData() {
        // Sends the date string from the intent with the base class's `requestCallback`, which
        // handles the reply.
        mPresenter.queryAttendance(this, dateString, requestCallback);
    }

    @Override
    protected void initListener() {

    }
}
