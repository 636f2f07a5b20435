/*
 * Shows one person's attendance detail for a day as a list with an attendance section and a leave
 * section. The intent supplies the title, day and person id. initWidget seeds the two section rows
 * so the list is not empty at first. loadData then asks PersonAttendancePresenter for the real
 * data and hands it the base class's requestCallback. A load that comes within one second of the
 * previous request is dropped.
 */
package com.company.lepayTeacher.ui.activity.attendanceV2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.attendanceV2.TimeSlotAndLeave;
import com.company.lepayTeacher.ui.activity.attendanceV2.adapter.AttentV2StudentInfoAdapter;
import com.company.lepayTeacher.ui.activity.attendanceV2.contract.AttendanceDetailView;
import com.company.lepayTeacher.ui.activity.attendanceV2.presenter.PersonAttendancePresenter;
import com.company.lepayTeacher.util.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人考勤详情
 * */

public class AttendanceDetailActivity extends BaseRecyclerViewActivity<PersonAttendancePresenter, TimeSlotAndLeave> implements AttendanceDetailView {

    private AttentV2StudentInfoAdapter studentInfoAdapter;

    String day = "2021-05-31";
    /**
     * -1 marks that no person id came with the intent, since it is also the fallback passed to
     * getLongExtra.
     */
    long viewPersonId = -1;
    private String title;

    /**
     * Time of the last request sent to the presenter; loadData compares against it to drop loads
     * that arrive within 1000 ms.
     */
    long lastClickTime = 0;
    @Override
    protected void initInject() {
        mPresenter = new PersonAttendancePresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        Intent intent = getIntent();
        if(intent != null){
            title = intent.getStringExtra("title");
            day = intent.getStringExtra("day");
            viewPersonId = intent.getLongExtra("viewPersonId",-1);
        }
        // The base divider is switched off before super.initBundle runs; row spacing comes instead
        // from the decoration added in createLayoutManager.
        showDivider = false;
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(title)?"考勤详情":title);
        //默认
        mToolbar.setRightShowType(2);
        mToolbar.setNormalRightText("");

        // Two placeholder rows carry only header names, so both section headers show before the
        // presenter's data arrives.
        List<TimeSlotAndLeave> list = new ArrayList<>();
        TimeSlotAndLeave v1 = new TimeSlotAndLeave();
        v1.setHeaderName("考勤信息");
        list.add(v1);
        v1 = new TimeSlotAndLeave();
        v1.setHeaderName("请假信息");
        list.add(v1);
        onDataLoaded(list,true);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        studentInfoAdapter  = new AttentV2StudentInfoAdapter(this);
        return studentInfoAdapter;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // super.loadData() has already run at this point, so only the presenter request is
        // skipped; for example, a second call 400 ms after the first returns here.
        if ((System.currentTimeMillis() - lastClickTime) < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        mPresenter.loadPersonAttendance(this,day,viewPersonId,requestCallback);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // The decoration is added each time this method runs, and the base layout manager is
        // returned unchanged.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 0, 16, getResources().getColor(R.color.base_frame_background)));
        return super.createLayoutManager();
    }
}
