package com.company.lepayTeacher.ui.activity.schedule;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.contract.ScheduleSignContract;
import com.company.lepayTeacher.model.entity.ScheduleOrderInfo;
import com.company.lepayTeacher.model.entity.ScheduleSignRecord;
import com.company.lepayTeacher.model.entity.ScheduleTotalData;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.presenter.ScheduleDetailPresenter;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The teacher's course schedule for one week, one row per lesson under its section. Tapping the
 * title picks another week; tapping a lesson shows who signed in to it.
 */
public class ScheduleActivity extends BaseBackActivity<ScheduleDetailPresenter>
        implements ScheduleSignContract.ScheduleSignView, RecyclerRefreshLayout.SuperRefreshLayoutListener {

    private RecyclerRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private EmptyLayout mErrorLayout;

    private String title;
    private String personId;
    /**
     * 0 asks the server for the current week.
     */
    private int week = 0;
    private int totalWeek = 0;
    private final List<Row> rows = new ArrayList<>();
    private LessonAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_base_recycler;
    }

    @Override
    protected void initInject() {
        mPresenter = new ScheduleDetailPresenter(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        title = getIntent().getStringExtra("title");
        personId = getIntent().getStringExtra("personId");
        if (TextUtils.isEmpty(personId)) {
            personId = UserStore.getInstance(this).getCurrentCardId();
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? "课程表" : title);
        refreshLayout = findViewById(R.id.base_refreshLayout);
        recyclerView = findViewById(R.id.base_recyclerView);
        mErrorLayout = findViewById(R.id.error_layout);
        refreshLayout.setCanLoadMore(false);
        refreshLayout.setSuperRefreshLayoutListener(this);
        adapter = new LessonAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        mPresenter.loadScheduleTotal(personId, week);
    }

    @Override
    public void onRefreshing() {
        mPresenter.loadScheduleTotal(personId, week);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected void onClickTitle() {
        super.onClickTitle();
        if (totalWeek <= 0) {
            return;
        }
        String[] weeks = new String[totalWeek];
        for (int i = 0; i < totalWeek; i++) {
            weeks[i] = "第" + (i + 1) + "周";
        }
        AlertDialogFactory.createAlertBuilder(this)
                .setItems(weeks, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        week = which + 1;
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                        mPresenter.loadScheduleTotal(personId, week);
                    }
                })
                .show();
    }

    @Override
    public void showScheduleTotal(ScheduleTotalData data) {
        refreshLayout.onComplete();
        rows.clear();
        if (data == null) {
            adapter.notifyDataSetChanged();
            mErrorLayout.setErrorType(EmptyLayout.NODATA);
            return;
        }
        week = data.getCurrentWeek();
        totalWeek = data.getTotalWeek();
        mToolbar.setTitleText((TextUtils.isEmpty(title) ? "课程表" : title) + " 第" + week + "周");
        if (data.getList() != null) {
            for (ScheduleTotalData.ListBean section : data.getList()) {
                if (section.getSchedule() == null) {
                    continue;
                }
                for (ScheduleOrderInfo lesson : section.getSchedule()) {
                    rows.add(new Row(section, lesson));
                }
            }
        }
        adapter.notifyDataSetChanged();
        mErrorLayout.setErrorType(rows.isEmpty() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void showSignLoading() {
        // The week failed to load.
        refreshLayout.onComplete();
        if (rows.isEmpty()) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void showSignRecord(ScheduleSignRecord record) {
        if (record == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("已签到 ").append(record.getSignNum()).append(" 人，未签到 ").append(record.getUnSignNum()).append(" 人");
        if (record.getList() != null) {
            for (ScheduleSignRecord.StudentBean student : record.getList()) {
                builder.append("\n").append(student.getStudentName()).append("  ").append(student.getStatus() == 1 ? "已签到" : "未签到");
            }
        }
        AlertDialogFactory.createAlertBuilder(this)
                .setTitle("签到记录")
                .setMessage(builder.toString())
                .setPositiveButton("确定", null)
                .show();
    }

    @Override
    public void hideSignLoading() {
    }

    private static class Row {
        final ScheduleTotalData.ListBean section;
        final ScheduleOrderInfo lesson;

        Row(ScheduleTotalData.ListBean section, ScheduleOrderInfo lesson) {
            this.section = section;
            this.lesson = lesson;
        }
    }

    private class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(ScheduleActivity.this).inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final Row row = rows.get(position);
            holder.text1.setText(row.section.getSectionName() + "  " + row.section.getTime());
            holder.text2.setText(row.lesson.getCourseName() + "  " + row.lesson.getClassroomName() + "  " + row.lesson.getDate());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.loadSignRecords(personId, row.lesson.getClassroomId(), row.lesson.getDate(), row.lesson.getCourseId(), row.lesson.getTimeId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView text1;
            TextView text2;

            ViewHolder(View itemView) {
                super(itemView);
                text1 = itemView.findViewById(android.R.id.text1);
                text2 = itemView.findViewById(android.R.id.text2);
            }
        }
    }
}
