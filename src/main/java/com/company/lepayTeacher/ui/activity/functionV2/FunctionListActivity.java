/*
 * Shows a list of function rooms and opens the apply screen for the room the user taps. The room
 * list is loaded by FunctionRoomPresenter and displayed through the recycler list that
 * BaseRecyclerViewActivity provides. loadData sends at most one presenter request per second. The
 * activity listens on EventBus from initWidget until onDestroy, and closes itself when an
 * apply-success message arrives.
 */
package com.company.lepayTeacher.ui.activity.functionV2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.function.FunctionV2RoomModel;
import com.company.lepayTeacher.ui.activity.functionV2.contract.ApplyFormPresenter;
import com.company.lepayTeacher.ui.activity.functionV2.adapter.FunctionListAdapter;
import com.company.lepayTeacher.ui.activity.functionV2.presenter.FunctionRoomPresenter;
import com.company.lepayTeacher.util.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能室列表
 */
public class FunctionListActivity extends BaseRecyclerViewActivity<FunctionRoomPresenter, FunctionV2RoomModel> implements ApplyFormPresenter {


    private FunctionListAdapter adapter;
    private String title;

    @Override
    protected void initInject() {
        mPresenter = new FunctionRoomPresenter();
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // A null or empty "title" extra makes initWidget fall back to the default toolbar title;
        // showDivider is turned off because createLayoutManager adds its own spacing decoration.
        title = getIntent().getStringExtra("title");
        showDivider = false;
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? "功能室列表" : title);
        mToolbar.setRightShowType(2);
        mToolbar.setNormalRightText("");
        // Registration here is paired with the isRegistered-guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because it calls finish(); any message text other than the
     * apply-success key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showClasses(EventBusMsg msg) {
        if ("function_apply_success_result".equals(msg.getMsg())) {
            finish();
        }
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        adapter = new FunctionListAdapter(this);
        return adapter;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Time of the last request that passed the throttle; starting at 0 lets the first call
     * through.
     */
    long lastClickTime = 0;

    @Override
    protected void loadData() {
        super.loadData();
        // ignore reloads within one second of the previous one
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        // Example: a call at 5000 ms stores 5000, a call at 5600 ms returns early (600 < 1000),
        // and one at 6100 ms reaches the presenter. super.loadData() runs even when the call is
        // throttled.
        lastClickTime = System.currentTimeMillis();
        mPresenter.loadRooms(this, requestCallback);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Spaces rows 16 units apart, drawn in the frame background color, in place of the base
        // divider.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,
                0, 16,
                getResources().getColor(R.color.base_frame_background)));
        return super.createLayoutManager();
    }

    @Override
    protected void onItemClicked(FunctionV2RoomModel model, int position) {
        super.onItemClicked(model, position);
        Intent intent = new Intent(this, FunctionWillStartApplyActivity.class);
        // The tapped room travels whole as the "item" extra, so the next screen gets the same
        // fields the list row had.
        intent.putExtra("item", model);
        navigateTo(intent);
    }
}
