package com.company.lepayTeacher.ui.activity.release.notify;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.contract.ReadUnreadContract;
import com.company.lepayTeacher.model.entity.ReadUnread;
import com.company.lepayTeacher.model.entity.ReadUnreadPerson;
import com.company.lepayTeacher.presenter.ReadStatusPresenter;
import com.company.lepayTeacher.ui.adapter.homework.HomeworkRecordAdapter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.ArrayList;

/**
 * 班级通知某个班的已读/未读名单；未读名单可一键提醒
 */
public class NotifyReadUnreadActivity extends BaseBackActivity<ReadStatusPresenter> implements ReadUnreadContract.ReadStatusView {
    TextView tvRead;
    View line1;
    TextView tvUnread;
    View line2;
    TextView tvChecked;
    View line3;
    TextView tvUnchecked;
    View line4;
    RecyclerView recyclerView;
    EmptyLayout mErrorLayout;
    Button btnRemind;
    LinearLayout layoutRemind;

    private ReadUnread readUnread;
    private String detailId;
    private String personId;
    private ReadUnreadPerson records;
    private HomeworkRecordAdapter adapter;
    /**
     * 0 已读, 1 未读
     */
    private int tab = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_homework_read_records;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        readUnread = getIntent().getParcelableExtra("data");
        detailId = getIntent().getStringExtra("detailId");
        personId = getIntent().getStringExtra("personId");
        return super.initBundle(bundle);
    }

    @Override
    protected void initInject() {
        mPresenter = new ReadStatusPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        if (readUnread == null) {
            ToastHelper.getInstance(this).showBottomToast("跳转失败");
            navigateFinish(this);
            return;
        }
        mToolbar.setTitleText(readUnread.getClassesName());
        tvRead.setText("已读(" + readUnread.getHasRead() + ")");
        tvUnread.setText("未读(" + readUnread.getNotRead() + ")");
        tvChecked.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        tvUnchecked.setVisibility(View.GONE);
        line4.setVisibility(View.GONE);
        adapter = new HomeworkRecordAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        selectTab(0);
    }

    @Override
    protected void initData() {
        super.initData();
        if (readUnread == null) {
            return;
        }
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // 接口字段顺序为 personId, id, classId
        mPresenter.loadReadStatus(personId, detailId, readUnread.getClassId());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_read:
                selectTab(0);
                break;
            case R.id.tv_unread:
                selectTab(1);
                break;
            case R.id.homework_read_records_login:
                if (tab == 1) {
                    mPresenter.sendReminder(personId, detailId, readUnread.getClassId());
                }
                break;
        }
    }

    private void selectTab(int index) {
        tab = index;
        line1.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        line2.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        if (records == null) {
            layoutRemind.setVisibility(View.GONE);
            return;
        }
        ArrayList<ReadUnreadPerson.ReadPersonBean> persons = index == 0 ? records.getReadPerson() : records.getUnReadPerson();
        if (persons == null) {
            persons = new ArrayList<>();
        }
        adapter.setReadPersons(persons);
        mErrorLayout.setErrorType(persons.isEmpty() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
        // 只有未读名单可以一键提醒
        if (index == 1 && !persons.isEmpty()) {
            layoutRemind.setVisibility(View.VISIBLE);
            btnRemind.setText("一键提醒");
        } else {
            layoutRemind.setVisibility(View.GONE);
        }
    }

    @Override
    public void showReadStatus(ReadUnreadPerson person) {
        records = person;
        if (records != null) {
            tvRead.setText("已读(" + (records.getReadPerson() == null ? 0 : records.getReadPerson().size()) + ")");
            tvUnread.setText("未读(" + (records.getUnReadPerson() == null ? 0 : records.getUnReadPerson().size()) + ")");
        }
        selectTab(tab);
    }

    @Override
    public void showError() {
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void showRemindSuccess() {
        ToastHelper.getInstance(this).showBottomToast("提醒已发送");
    }

    @Override
    public void showRemindError() {
        ToastHelper.getInstance(this).showBottomToast("提醒发送失败");
    }
}
