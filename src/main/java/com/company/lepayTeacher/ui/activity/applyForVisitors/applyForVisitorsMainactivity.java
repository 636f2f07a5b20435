/*
 * Lists visitor applications page by page, opens search from the toolbar's right icon and opens
 * the detail screen for a tapped row. It registers with EventBus in initInject and unregisters in
 * onDestroy. While registered, it applies status updates posted by the detail screen to the
 * matching row of listAdapter.
 */
package com.company.lepayTeacher.ui.activity.applyForVisitors;

import android.content.Intent;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.VisitorsUpdateEntity;
import com.company.lepayTeacher.model.entity.applyForVisitorsListDataModel;
import com.company.lepayTeacher.ui.activity.applyForVisitors.Adapter.applyForVisitorsListAdapter;
import com.company.lepayTeacher.ui.activity.applyForVisitors.contract.VisitorListView;
import com.company.lepayTeacher.ui.activity.applyForVisitors.presenter.VisitorListPresenterImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class applyForVisitorsMainactivity extends BaseRecyclerViewActivity<VisitorListPresenterImpl, applyForVisitorsListDataModel> implements VisitorListView {

    private applyForVisitorsListAdapter listAdapter;
    /**
     * Page counter. A refresh resets it to 1 and any other load increments it, so a first load
     * that is not a refresh also asks for page 1.
     */
    private int pageIndex = 0;

    @Override
    protected void initInject() {
        EventBus.getDefault().register(this);  //注册eventbus
        mPresenter = new VisitorListPresenterImpl();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("访客申请");
        // Shows one right-hand toolbar button as a search icon with empty text; a tap reaches
        // onClickRight.
        mToolbar.showRightNav(1);
        mToolbar.setNormalRightText("");
        mToolbar.setRightNormalImage(R.drawable.search_icon,1);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void loadData() {
        // refreshing is the base class's flag for a pull-to-refresh load.
        if (refreshing)
            pageIndex = 1;
        else
            pageIndex++;
        // Results and errors go to the base class's requestCallback.
        mPresenter.loadVisitorList(pageIndex, requestCallback, this);
    }

    @Override
    protected void onClickRight() {
        navigateTo(applyForVisitorsSearchActivity.class.getName(), new Intent());
    }

    @Override
    protected void onItemClicked(applyForVisitorsListDataModel item, int position) {
        // Extra names must match the ones the detail screen reads. position is sent back in the
        // update message to locate the row.
        navigateTo(applyForVisitorsDetailactivity.class.getName(),
                new Intent()
                .putExtra("RecordId", item.getRecordId())
                        .putExtra("position",position)
                        .putExtra("from", applyForVisitorsMainactivity.class.getName()));
        super.onItemClicked(item, position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        // Every EventBusMsg reaches this method, and only the main-list message name changes the
        // list.
        VisitorsUpdateEntity mobject = (VisitorsUpdateEntity) msg.getMobject();
        if(msg.getMsg().equals("visitors_undate_from_main")){
            // The row at the saved position gets the new status in place, and then the whole list
            // is redrawn.
            listAdapter.getItem(mobject.getPosition()).setStatus(mobject.getStatus());
            listAdapter.notifyDataSetChanged();//item发生变化
        }
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Kept in a field so that the event handler can reach the rows.
        listAdapter = new applyForVisitorsListAdapter(this);
        return listAdapter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in initInject.
        EventBus.getDefault().unregister(this);
    }
}
