/*
 * Lists the user's wristband purchase orders page by page for one order type, and opens an order's
 * details when a row is tapped. Paging, the loading flag and the adapter come from
 * BaseListFragment. requestData turns them into a page number and asks WbOrderListPresenter,
 * created in onLazyInit, to fetch that page. While its view exists the fragment listens on
 * EventBus: order events update or remove one row and then may reload, and change messages reload
 * from the first page.
 */
package com.company.lepayTeacher.ui.activity.wristbands.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.adapter.WristBandsMyPurchaseRecyclerAdapter;
import com.company.lepayTeacher.base.BaseListFragment;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.EventBusWbOrderHandle;
import com.company.lepayTeacher.model.entity.WbOrderItem;
import com.company.lepayTeacher.contract.WbOrderItemContract;
import com.company.lepayTeacher.presenter.order.WbOrderListPresenter;
import com.company.lepayTeacher.ui.activity.wristbands.WristBandsOrderDetailsActivity;
import com.company.lepayTeacher.util.DividerItemDecoration;
import com.company.lepayTeacher.util.ScreenUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WristBandsMyPurchaseFragment extends BaseListFragment implements WbOrderItemContract.WbOrderItemView {
    /**
     * Last page requested. It is 0 before any request, so the first request, made with loading
     * set, asks for page 1.
     */
    private int page = 0;
    /**
     * Order type from the "type" argument, -1 when absent. It is passed unchanged to the
     * presenter.
     */
    private int type = -1;
    WbOrderListPresenter presenter;

    @Override
    protected void parseArguments(Bundle bundle) {
        super.parseArguments(bundle);
        type = bundle.getInt("type", -1);
    }

    @Override
    protected void initViews(View root) {
        // Set before super.initViews so the base class sees it while building the list.
        showDivider = true;
        super.initViews(root);
        //给列表添加分隔线
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                0, ScreenUtils.dpToPx(getActivity(), 6), getResources().getColor(R.color.list_divide_line)));
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new WristBandsMyPurchaseRecyclerAdapter(getContext());
    }

    @Override
    protected void onLazyInit() {
        // requestData dereferences presenter, so this must have run before any data request.
        presenter = new WbOrderListPresenter();
        presenter.attachView(this);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemSelected(Object item, int position) {
        super.onItemSelected(item, position);
        // Rows that are not WbOrderItem still get the base selection handling but open nothing.
        if (item instanceof WbOrderItem) {
            Intent intent = new Intent(getActivity(), WristBandsOrderDetailsActivity.class);
            Bundle mBundle = new Bundle();
            // The detail screen reads the order under "orderInfo".
            mBundle.putParcelable("orderInfo", (WbOrderItem) item);
            intent.putExtras(mBundle);
            startIntent(intent);
        }
    }

    @Override
    public void showWbOrder(WbOrderItem item) {

    }


    @Override
    public void showWbOrderDetail(WbOrderItem item) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus rejects registering the same subscriber twice, so the check guards against
        // repeated calls.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(WristBandsMyPurchaseFragment.this);
    }

    @Override
    public void onDestroyView() {
        // Paired with onViewCreated. Events posted while no view exists do not reach this
        // fragment.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(WristBandsMyPurchaseFragment.this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Detached after the base teardown. presenter is still null here if onLazyInit never ran.
        if (presenter != null)
            presenter.detachView();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // Cancels a still-running list request so its late result cannot arrive after the new one.
        // The field is cleared so the next call starts fresh.
        if (null != presenter.orderListCall && !presenter.orderListCall.isCanceled()) {
            presenter.orderListCall.cancel();
            presenter.orderListCall = null;
        }
        // A refresh (loading true) restarts at page 1; otherwise the next page is fetched. For
        // example, after pages 1 and 2 a load-more asks for page 3.
        if (loading)
            page = 1;
        else
            page++;
        presenter.loadOrderList(type, page, callback, getActivity());
    }

    @Override
    protected void finishLoading() {
        // After the base class ends loading, this stamps the adapter with the current time in
        // milliseconds.
        super.finishLoading();
        ((WristBandsMyPurchaseRecyclerAdapter) adapter).setCreateTime(System.currentTimeMillis());
    }

    public void startIntent(Intent intent) {
        startActivity(intent);
    }


    /**
     * Runs on the main thread because it changes the adapter. It finds the row whose order id
     * matches the event's item. State 0 replaces that row with the event's item marked status 2,
     * state 1 leaves it, and state 2 removes it. Only a removal sets position, so every other case
     * reloads the list from page 1, including when no row matches. For example, state 0 updates
     * the row and then reloads anyway.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusWbOrderHandle event) {
        WbOrderItem item = event.getItem();
        if (item != null) {
            int position = -1;
            for (int index = 0; index < adapter.getItemCount(); index++) {
                List list = adapter.getData();
                WbOrderItem wbOrderItem = (WbOrderItem) list.get(index);
                if (item.getOrderId() == wbOrderItem.getOrderId()) {
                    switch (event.getState()) {
                        case 0:
                            item.setStatus(2);
                            adapter.set(index, item);
                            break;
                        case 1:
                            //不作处理
                            break;
                        case 2:
                            adapter.remove(item);
                            position = index;
                            break;
                    }
                    // Stops at the first row with a matching order id.
                    break;
                }
            }
            //数据没有被移除，需要重新加载list
            if (position == -1) {
                loading = true;
                requestData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg event) {
        // Only change messages trigger a reload. BaseH5Activity's bridge posts one, for example,
        // when a page closes through clickLeftFinish.
        if (event.isChange()) {
            loading = true;
            requestData();
        }
    }
}
