/*
 * Shows a paged list of wristband orders. The base BaseRecyclerViewActivity calls loadData both
 * for refresh and for load-more, and WbOrderListPresenter answers through requestCallback. The
 * activity registers on the default EventBus in initInject and unregisters in onDestroy. In
 * between, an EventBusMsg whose isChange is true starts a refresh; WristBandsOrderDetailsActivity
 * posts one after an order is confirmed. After each refresh the adapter is given the current time.
 */
package com.company.lepayTeacher.ui.activity.wristbands;

import android.content.Intent;
import android.os.Bundle;

import com.company.lepayTeacher.adapter.WristBandsMyPurchaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseRecyclerViewActivity;
import com.company.lepayTeacher.contract.WbOrderItemContract;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.WbOrderItem;
import com.company.lepayTeacher.presenter.order.WbOrderListPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的购买 (opened from the Mine tab): the paged list of all wristband orders; an order opens its
 * detail, and a change message reloads the list.
 */
public class WristBandsMyPurchaseRecyclerActivity extends BaseRecyclerViewActivity<WbOrderListPresenter, WbOrderItem>
        implements WbOrderItemContract.WbOrderItemView {

    /**
     * This starts at 0, but a refresh sets it to 1; load-more then requests 2, 3 and so on.
     */
    private int page = 0;
    /**
     * This value goes to loadOrderList on every request and is never changed here.
     */
    private int type = -1;

    @Override
    protected BaseRecyclerAdapter<WbOrderItem> createAdapter() {
        return new WristBandsMyPurchaseRecyclerAdapter(this);
    }

    @Override
    protected void initInject() {
        mPresenter = new WbOrderListPresenter();
        // Registering here, during setup, lets change messages arrive for as long as the activity
        // lives.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText("我的购买");
    }

    @Override
    protected void loadData() {
        super.loadData();
        if (refreshing) {
            page = 1;
        } else {
            page++;
        }
        mPresenter.loadOrderList(type, page, requestCallback, this);
    }

    @Override
    protected void finishRefresh() {
        super.finishRefresh();
        ((WristBandsMyPurchaseRecyclerAdapter) adapter).setCreateTime(System.currentTimeMillis());
    }

    @Override
    protected void onItemClicked(WbOrderItem item, int position) {
        super.onItemClicked(item, position);
        // The whole order is passed as a Parcelable under "orderInfo", the key
        // WristBandsOrderDetailsActivity reads in initBundle.
        if (item != null) {
            Intent intent = new Intent(this, WristBandsOrderDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("orderInfo", item);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void showWbOrder(WbOrderItem item) {
    }

    @Override
    public void showWbOrderDetail(WbOrderItem item) {
    }

    /**
     * ThreadMode.MAIN delivers the message on the main thread, which the refresh calls below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg event) {
        if (event.isChange()) {
            // Showing the spinner and then calling onRefreshing puts the reload through the
            // refresh path, so loadData resets page to 1.
            mRefreshLayout.setRefreshing(true);
            onRefreshing();
        }
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check keeps unregister from being called when registration never
        // happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
