/*
 * Shows a paged list of special matter items, either the user's own applications or the approval
 * list depending on the "type" argument. The fragment builds its presenter in onLazyInit, and each
 * requestData call asks the presenter to fetch one page, passing the base class's callback so
 * results flow back into the base list handling. Tapping an item opens the detail activity. While
 * the view exists it also listens on the default EventBus for a refresh message, which only the
 * type 0 list obeys by scrolling to the top and reloading page 1.
 */
package com.company.lepayTeacher.ui.activity.OffCampusApply.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.company.lepayTeacher.base.BaseListFragment;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.specialApply.SpecialMatterItemModle;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.OffCampusApply.Adapter.SpecialItemListAdapter;
import com.company.lepayTeacher.ui.activity.OffCampusApply.OffCampusAddDetailActivity;
import com.company.lepayTeacher.ui.activity.OffCampusApply.contract.SpecialMatterListContract;
import com.company.lepayTeacher.ui.activity.OffCampusApply.presenter.SpecialMatterListPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialMatterListFragment extends BaseListFragment<SpecialMatterListPresenter, SpecialMatterItemModle>
        implements SpecialMatterListContract.MatterListPresenter {

    private SpecialMatterListPresenter presenter;
    private SpecialItemListAdapter listAdapter;
    /**
     * Last requested page number; page 1 is the first page, and 0 means nothing has been requested
     * yet.
     */
    private int pageNo = 0;
    /**
     * 0 selects the user's own applications; any other value selects the approval list, both here
     * and in the presenter and adapter.
     */
    private int type = 0;
    private String typeId = "";

    @Override
    public void onLazyInit() {
        presenter = new SpecialMatterListPresenter();
        presenter.attachView(this);
        showDivider = true;
        // Without arguments, type stays 0 and typeId stays empty.
        Bundle arg = getArguments();
        if (arg != null) {
            type = arg.getInt("type");
            typeId = arg.getString("typeId");
        }
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The adapter gets the type as read from the arguments.
        listAdapter = new SpecialItemListAdapter(getActivity(), type);
        return listAdapter;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Registered here and unregistered in onDestroy, so refresh events only reach a fragment
        // whose views have been built.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    public void onSuperRefresh() {
        super.onSuperRefresh();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // A refresh or first load (loading true) restarts at page 1; otherwise this is a load-more
        // and advances one page, e.g. pages 1, 2, 3 on successive scrolls.
        if (loading) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        // The base class's callback receives the result, so list filling and error display happen
        // there, not in this fragment.
        presenter.loadMatterList(getActivity(), type, pageNo, callback, UserStore.getInstance(getActivity()).getCurrentCardId());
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
    public void onItemSelected(SpecialMatterItemModle item, int position) {
        super.onItemSelected(item, position);
        // The item id is widened to long for the "recordId" extra; "type" 1 is passed for every
        // item.
        launchActivity(new Intent(getActivity(), OffCampusAddDetailActivity.class)
                .putExtra("recordId", (long) item.getId())
                .putExtra("type", 1), getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only unregisters when initViews actually ran and registered this fragment.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The presenter is null if onLazyInit never ran.
        if(presenter != null){
            presenter.detachView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showClasses(EventBusMsg role){
        // The type 0 list (own applications) is the only one that reloads on this message.
        if("event_bus_generaloahomefragment_myapply_refresh".equals(role.getMsg()) &&type == 0){
            loading = true;
            pageNo = 1;
            // Scrolling is skipped for an empty list.
            if (listAdapter.getDataSize() > 0) {
                recyclerView.scrollToPosition(0);
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
            // Setting loading true above makes requestData reset to page 1.
            callback.setRefreshing(true);
            requestData();
        }
    }
}
