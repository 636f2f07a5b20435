/*
 * Shows a read-only list of an application's participants, received as the "items" extra. No
 * request is made: loadData hands the whole list to the base list screen in one call, and
 * pull-to-refresh and load-more are switched off. The screen closes when the list is missing or
 * empty.
 */
package com.company.lepayTeacher.ui.activity.functionV2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.function.FunctionV2ApplyDetailModel;
import com.company.lepayTeacher.contract.PageViewContract;
import com.company.lepayTeacher.presenter.DefaultPresenter;
import com.company.lepayTeacher.ui.activity.functionV2.adapter.FunctionInvitationAdapter;

import java.util.List;

/**
 * 邀请人列表
 */
public class FunctionInvitationListActivity extends BaseRecyclerViewActivity<DefaultPresenter, FunctionV2ApplyDetailModel.Participants> implements PageViewContract {

    private FunctionInvitationAdapter invitationAdapter;

    private String title;
    List<FunctionV2ApplyDetailModel.Participants> participants=null;
    @Override
    protected void initInject() {
        mPresenter=new DefaultPresenter();
    }
    @Override
    protected boolean initBundle(Bundle bundle) {
        // The title is optional; when it is empty, initWidget shows "邀请结果".
        title = getIntent().getStringExtra("title");
        showDivider = true;
        Intent intent = getIntent();
        if (intent != null) {
            participants=intent.getParcelableArrayListExtra("items");
        }
        return super.initBundle(bundle);
    }
    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(title)?"邀请结果":title);
        mToolbar.setRightShowType(2);
        mToolbar.setNormalRightText("");
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setCanLoadMore(false);
        // A non-empty list keeps the screen open; otherwise it finishes at once.
        if(participants!=null&&participants.size()>0){

        }else{
            finish();
        }

    }
    long selectedTime=0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The adapter is created by the base class through this factory method.
        invitationAdapter = new FunctionInvitationAdapter(this);
        return invitationAdapter;
    }
    @Override
    protected void initData() {
        super.initData();
    }
    @Override
    protected void loadData() {
        super.loadData();
        // The whole list is passed in a single call, and load-more is switched off again
        // afterwards so no further page is requested.
        onDataLoaded(participants, true);
        finishRefresh();
        mRefreshLayout.setCanLoadMore(false);
    }


}
