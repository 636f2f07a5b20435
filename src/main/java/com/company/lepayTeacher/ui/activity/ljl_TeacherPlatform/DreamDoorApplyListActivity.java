/*
 * Shows the user's application records as a paged list from RecordListPresenterImpl and opens
 * DreamDoorApplyDetailActivity for a tapped record. loadData sets pageNo to 1 on a refresh and
 * moves it one page further otherwise, dropping calls made within a second of the last request. An
 * EmptyHolder event on EventBus clears the list and reloads from page 1.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform;

import android.content.Intent;
import android.os.Bundle;

import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.dream.AssessmentRecordItem;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter.DreamDoorApplyListAdapter;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.contract.RecordListView;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.bean.EmptyHolder;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.presenter.RecordListPresenterImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请记录
 */
public class DreamDoorApplyListActivity extends BaseRecyclerViewActivity<RecordListPresenterImpl, AssessmentRecordItem> implements RecordListView {
    @Override
    protected void initInject() {
        mPresenter =new RecordListPresenterImpl();
    }

    private DreamDoorApplyListAdapter listAdapter;
    private String title;
    private int pageNo = 0;
    /**
     * Time of the last accepted loadData call, in milliseconds; 0 lets the first call through.
     */
    long lastRequestTime = 0L;

    @Override
    protected boolean initBundle(Bundle bundle) {
        title = getIntent().getStringExtra("title");
        showDivider=true;
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("申请记录");
        mToolbar.setRightShowType(2);
        mToolbar.setNormalRightText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        listAdapter =new DreamDoorApplyListAdapter(this);
        return listAdapter;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // ignore requests fired within one second of the previous one
        if(System.currentTimeMillis()-lastRequestTime<1000){
            return;
        }
        lastRequestTime=System.currentTimeMillis();
        // Example: a refresh asks for page 1, and the next two load-more calls ask for pages 2 and
        // 3.
        if (refreshing) {
            pageNo = 1;
        } else {
            pageNo = pageNo + 1;
        }
        mPresenter.loadRecordList(pageNo, requestCallback, this);
    }

    @Override
    protected void onItemClicked(AssessmentRecordItem item, int index) {
        super.onItemClicked(item, index);
        Intent intent =new Intent(this, DreamDoorApplyDetailActivity.class);
        intent.putExtra("item", item);
        navigateTo(intent);
    }

    /**
     * Clears the rows and sets the refresh state so that loadData requests page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void applySecond(EmptyHolder emptyHolder){
        adapter.clear();
        refreshing=true;
        pageNo=1;
        loadData();
    }
}
