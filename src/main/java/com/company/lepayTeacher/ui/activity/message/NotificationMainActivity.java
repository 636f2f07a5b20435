/*
 * Shows a list of notification entries on the base recycler-view screen:
 * NotificationIndexPresenter loads the index and NotificationMainRecyclerAdapter draws the rows.
 * The activity is registered with the default EventBus from onCreate to onDestroy, and a message
 * whose isChange() is true forces a refresh load. Tapping a row opens either a per-type
 * NotificationActivity or a detail page built from that row's text.
 */
package com.company.lepayTeacher.ui.activity.message;

import android.content.Intent;
import android.os.Bundle;

import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.NotificationMainIndex;
import com.company.lepayTeacher.contract.NotificationIndexView;
import com.company.lepayTeacher.presenter.NotificationIndexPresenter;
import com.company.lepayTeacher.ui.activity.NotificationActivity;
import com.company.lepayTeacher.ui.adapter.NotificationMainRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationMainActivity extends BaseRecyclerViewActivity<NotificationIndexPresenter, NotificationMainIndex.ListBean> implements NotificationIndexView
{
    /**
     * Page counter that starts at 1. A refresh load resets it to 1, and every other load adds one.
     */
    int page = 1;
    @Override
    protected void initWidget()
    {
        // Assigned before super.initWidget(), so it is already true when the base setup runs.
        showDivider = true;
        super.initWidget();
        mToolbar.showRightNav(2);
        mToolbar.setNormalRightText("");
        mToolbar.setTitleText("消息中心");
    }

    @Override
    protected BaseRecyclerAdapter<NotificationMainIndex.ListBean> createAdapter()
    {
        return new NotificationMainRecyclerAdapter(this);
    }

    @Override
    protected void initData()
    {
        super.initData();
    }

    @Override
    protected void loadData()
    {
        super.loadData();
        // refreshing comes from the base class; the event handler below sets it to true before
        // calling this method.
        if (refreshing) {
            page = 1;
        } else {
            page ++;
        }
        // requestCallback comes from the base class and receives the presenter's result.
        mPresenter.loadMainIndex(this, requestCallback);
    }

    @Override
    protected void initInject()
    {
        mPresenter = new NotificationIndexPresenter();
    }

    @Override
    protected void onItemClicked(NotificationMainIndex.ListBean data, int position)
    {
        super.onItemClicked(data, position);
        // A section status of -1 opens the typed notification list for the row's type. Any other
        // value opens the detail page with the row's title, description and time.
        if (data.getSectionStatus() == -1) {
            Intent intent = new Intent(this, NotificationActivity.class);
            intent.putExtra("type", data.getType());
            navigateTo(intent);
        } else {
            refreshPageState(data.getMessageId(), position);
            Intent intent = new Intent();
            intent.putExtra("title", data.getTitle());
            intent.putExtra("content", data.getDescription());
            intent.putExtra("time", data.getTime());
            // The target is given as a class-name string, so renaming MessageDetailsH5 is not
            // caught at compile time.
            navigateTo("com.company.lepayTeacher.ui.activity.message.MessageDetailsH5",intent);
        }
    }

    @Override
    public void onLoadMore()
    {

    }

    private void refreshPageState(int messageId, int index){
    }

    /**
     * Delivered on the main thread, where loadData can update the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg)
    {
        if (msg.isChange()) {
            refreshing = true;
            loadData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it, the bus would keep a reference to
        // the finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
