/*
 * Shows a paged list of AssessmentRecordItem rows on top of BaseRecyclerViewActivity, with
 * DreamDoorApplyListAdapter drawing the rows. loadData ignores calls less than a second apart and
 * sets the page counter: a refresh resets it to 1, and any other call advances it. Tapping a row
 * opens DreamDoorApplyDetailActivity with the row in the "item" extra. The activity subscribes to
 * EventBus for its lifetime, and an EmptyHolder event clears the list and reloads from page 1.
 */
package com.company.lepayTeacher.ui.activity.accidents;

import android.content.Intent;
import android.os.Bundle;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.accident.AccidentTypeEntity;
import com.company.lepayTeacher.model.entity.dream.AssessmentRecordItem;
import com.company.lepayTeacher.ui.activity.accidents.a.AccidentTypeContract.AccidentTypeContractView;
import com.company.lepayTeacher.ui.activity.accidents.c.AccidentTypePresenter;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.Adapter.DreamDoorApplyListAdapter;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.DreamDoorApplyDetailActivity;
import com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.bean.EmptyHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 梦想之门申请记录
 */

public class AccidentDetailActivity
        extends BaseRecyclerViewActivity<AccidentTypePresenter, AssessmentRecordItem>
        implements AccidentTypeContractView  {

    /**
     * The same instance is returned from createAdapter, so the base class and this field share one
     * adapter.
     */
    private DreamDoorApplyListAdapter listAdapter;

    private String title;

    /**
     * Starts at 0, so the first load that is not a refresh advances it to 1.
     */
    private int pageNo = 0;

    /**
     * Time of the last accepted load, in milliseconds; 0 lets the first call through.
     */
    long lastRequestTime = 0L;

    @Override
    protected void initInject() {
        mPresenter = new AccidentTypePresenter();
    }


    @Override
    protected boolean initBundle(Bundle bundle) {
        title = getIntent().getStringExtra("title");
        showDivider = true;
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        //设置标题
        mToolbar.setTitleText("申请记录");
        mToolbar.setRightShowType(2);
        mToolbar.setNormalRightText("");

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens after super.onCreate, so the applySecond subscriber only receives
        // events once the base setup has run.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registration actually took place.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    protected BaseRecyclerAdapter createAdapter() {
        listAdapter = new DreamDoorApplyListAdapter(this);
        return listAdapter;
    }
    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // ignore requests less than a second apart
        if ((System.currentTimeMillis() - lastRequestTime) < 1000) return;
        lastRequestTime = System.currentTimeMillis();
        // Example: loads 0→1→2 while paging; a refresh sets 1. A call within the one-second window
        // returns before reaching here, leaving pageNo unchanged.
        if (refreshing){
            pageNo=1;
        }else{
            pageNo++;
        }

    }


    @Override
    protected void onItemClicked(AssessmentRecordItem entity, int position) {
        super.onItemClicked(entity, position);
        Intent intent = new Intent(this, DreamDoorApplyDetailActivity.class);
        // The tapped row goes to the detail screen under the "item" key.
        intent.putExtra("item", entity);
        navigateTo(intent);
    }
    //再次申请
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void applySecond(EmptyHolder s) {

        // pageNo and refreshing are set before loadData, so even if the one-second guard skips
        // this call, the next accepted load starts from page 1.
        adapter.clear();
        refreshing = true;
        pageNo = 1;
        loadData();
    }

    @Override
    public void showTypes(List<AccidentTypeEntity> types) {

    }
    @Override
    protected int getContentView() {
        return R.layout.activity_accident_recycler;
    }
}
