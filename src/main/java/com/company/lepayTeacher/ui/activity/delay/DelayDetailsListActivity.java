/*
 * Shows the receive records of one student from the delay-service student list for the order's
 * date. initBundle takes the student and the order from the launching intent and closes the screen
 * when the order is missing. loadData cancels any earlier request still held by
 * DelayDetailsPresenter, then asks it for the records. The records arrive through the inherited
 * requestCallback into DelayTransferInfoAdapter.
 */
package com.company.lepayTeacher.ui.activity.delay;

import android.content.Intent;
import android.os.Bundle;

import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.ScheduleOrderInfo;
import com.company.lepayTeacher.model.entity.delay.DelayStudentInfo;
import com.company.lepayTeacher.model.entity.delay.ReceiveItem;
import com.company.lepayTeacher.mvp.presenter.delay.DelayDetailsPresenter;
import com.company.lepayTeacher.suggest.view.ExtraView;
import com.company.lepayTeacher.ui.activity.delay.adapter.DelayTransferInfoAdapter;
import com.company.lepayTeacher.ui.util.ToastHelper;

/**
 * 延时服务详情
 */
public class DelayDetailsListActivity extends BaseRecyclerViewActivity<DelayDetailsPresenter, ReceiveItem> implements ExtraView {

    private ScheduleOrderInfo orderInfo;
    DelayStudentInfo studentInfo;

    @Override
    protected boolean initBundle(Bundle bundle) {

        // Both extras are written by DelayStudentsListActivity.onItemClicked under the keys "item"
        // and "orderInfo".
        Intent intent = getIntent();
        if (intent != null) {
            studentInfo = intent.getParcelableExtra("item");
            orderInfo = intent.getParcelableExtra("orderInfo");
        }

        if (orderInfo == null) {
            ToastHelper.getInstance(this).showBottomToast("跳转失败");
            navigateFinish(this);
        }

        return super.initBundle(bundle);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new DelayTransferInfoAdapter(this);
    }

    @Override
    protected void initWidget() {
        // Set before super.initWidget() so the flag is already in place when the base setup runs.
        showDivider = true;
        super.initWidget();

        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("");
        mToolbar.setTitleText("延时服务详情");
    }

    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    protected void loadData() {
        super.loadData();

        // A request still open in the presenter is cancelled and its reference dropped before the
        // new one starts, so only one details call is open at a time.
        if (mPresenter.delayDetailsCall != null && !mPresenter.delayDetailsCall.isCanceled()) {
            mPresenter.delayDetailsCall.cancel();
            mPresenter.delayDetailsCall = null;
        }

        mPresenter.loadReceiveItems(studentInfo.getStudentId(), orderInfo.getDate(), requestCallback, this);
    }

    @Override
    protected void initInject() {
        mPresenter = new DelayDetailsPresenter();
    }


}
