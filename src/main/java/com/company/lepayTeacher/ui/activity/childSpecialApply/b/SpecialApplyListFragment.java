/*
 * Shows a paged list of SpecialMatterItemModle records whose source depends on a type argument,
 * fetched through ListPresenter and delivered to the base list's callback. newInstance stores the
 * type in the fragment arguments, and the fragment reads it back in onLazyInit and again before
 * every request. requestData restarts at page 1 when the base class flags loading and otherwise
 * advances one page. An EventBus message forces a type-0 list to reload from the top, and tapping
 * an item opens the detail activity.
 */
package com.company.lepayTeacher.ui.activity.childSpecialApply.b;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.company.lepayTeacher.base.BaseListFragment;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.specialApply.SpecialMatterItemModle;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.childSpecialApply.Adapter.SpecialItemListAdapter;
import com.company.lepayTeacher.ui.activity.childSpecialApply.ChildSpecialAddDetailActivity;
import com.company.lepayTeacher.ui.activity.childSpecialApply.a.ListContract;
import com.company.lepayTeacher.ui.activity.childSpecialApply.c.ListPresenter;
import com.company.lepayTeacher.ui.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialApplyListFragment extends BaseListFragment<ListPresenter, SpecialMatterItemModle>
        implements ListContract.ListView2 {
    private ListPresenter presenter;
    /**
     * Last requested page; it is 0 until the first load, and that load makes it 1 either way: set
     * to 1 when loading is true, or incremented from 0 otherwise.
     */
    private int pageNum = 0;
    /**
     * ListPresenter uses 0 for the apply list and any other value for the approval list; the
     * adapter also receives it.
     */
    private int type = 0;
    private SpecialItemListAdapter listAdapter;

    /**
     * Keeps type in the arguments under "type" so it is restored with the fragment; onLazyInit and
     * requestData read it from there.
     */
    public static SpecialApplyListFragment newInstance(int type) {
        SpecialApplyListFragment eventBusFragment = new SpecialApplyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        Logger.logError("requestData==============AA==mType===" + type);
        eventBusFragment.setArguments(bundle);
        return eventBusFragment;
    }

    @Override
    public void onLazyInit() {
        presenter = new ListPresenter();
        presenter.attachView(this);
        // With no arguments, type stays 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }

    }


    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The adapter gets whatever value type holds when the base class builds it.
        listAdapter = new SpecialItemListAdapter(getActivity(), type);
        return listAdapter;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Paired with the isRegistered check in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
    }

    @Override
    public void onSuperRefresh() {
        super.onSuperRefresh();
    }


    @Override
    protected void requestData() {
        super.requestData();
        // Re-reads type before each request, so every page uses the argument value.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        // When the base-class loading flag is set the request restarts at page 1; otherwise it
        // asks for the next page, e.g. page 3 after page 2 was shown.
        if (loading) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        // Results go straight to the base list's callback; ListPresenter only picks the endpoint
        // and requests 20 items per page.
        presenter.loadList(getActivity(), type, pageNum, callback, UserStore.getInstance(getActivity()).getCurrentCardId());
    }

    @Override
    protected void finishLoading() {
        super.finishLoading();

    }

    @Override
    protected void stopLoading() {
        super.stopLoading();

    }


    @Override
    public void onItemSelected(SpecialMatterItemModle modle, int position) {
        super.onItemSelected(modle, position);
        // Passes the item id widened to long as recordId and a fixed type of 1, not this
        // fragment's type.
        startActivity(new Intent(getActivity(), ChildSpecialAddDetailActivity.class).putExtra("recordId", (long) modle.getId()).putExtra("type", 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips unregistering when initViews never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // presenter is null if onLazyInit never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }


    /**
     * Runs on the main thread because it changes the RecyclerView and the refresh state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showClasses(EventBusMsg msg) {
        if ("event_bus_generaloahomefragment_myapply_refresh".equals(msg.getMsg())) {
            // Only the type-0 list reacts; instances with any other type ignore the message.
            if (type == 0) {
                // Setting loading before requestData makes it request page 1, matching the pageNum
                // set here.
                loading = true;
                pageNum = 1;
                // Scrolls back to the first row only when items exist; the cast assumes the layout
                // manager is a LinearLayoutManager.
                if (listAdapter.getDataSize() > 0) {
                    recyclerView.scrollToPosition(0);
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                }
                // Shows the refresh indicator as if the user had pulled to refresh.
                callback.setRefreshing(true);
                requestData();
            }
        }
    }


}
