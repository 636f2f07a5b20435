/*
 * Shows a paged list of museum resources, filtered by a type id that arrives over EventBus. The
 * type argument decides whether the list is the full listing or search results. onLazyInit
 * registers for events, creates the presenter and reads the type. requestData then picks
 * loadResourceList or loadResourceSearch and sends the current page and selectedTypeId. Collection
 * clicks call addResource or removeResource, and showResources and showResourceDetail drop the
 * item and show the no-data state once the list is empty. Tapping a row opens the detail screen,
 * and onDestroy unregisters from EventBus and detaches the presenter.
 */
package com.company.lepayTeacher.ui.activity.technologyMuseum.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.company.lepayTeacher.base.BaseListFragment;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.technologyMuseumAllTypesModel;
import com.company.lepayTeacher.model.entity.technologyMuseumResourceListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.activity.technologyMuseum.Adapter.technologyMeseumResourceListAdapter;
import com.company.lepayTeacher.ui.activity.technologyMuseum.contract.ResourceContract;
import com.company.lepayTeacher.ui.activity.technologyMuseum.presenter.TechnologyMuseumResourcePresenter;
import com.company.lepayTeacher.ui.activity.technologyMuseum.technologyMuseumDetailActivity;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.hjq.toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResourceListFragment extends BaseListFragment<TechnologyMuseumResourcePresenter
        , technologyMuseumResourceListModel> implements ResourceContract.Presenter {

    private TechnologyMuseumResourcePresenter presenter;

    private technologyMeseumResourceListAdapter adapter;

    /**
     * type chooses the request (0 for the list, 1 for search) and also the adapter's mode.
     * selectedTypeId is the filter set by the refresh event and stays 0 until one arrives.
     */
    private int page = 0;
    private int type = 0;
    private int selectedTypeId = 0;

    @Override
    protected void onLazyInit() {
        // This registration must be paired with the unregister in onDestroy; otherwise the bus
        // keeps a reference to this fragment after it is destroyed.
        EventBus.getDefault().register(this);
        presenter = new TechnologyMuseumResourcePresenter();
        presenter.attachView(this);
        Bundle bundle = getArguments();
        if (null != bundle) {
            type = bundle.getInt("type");
        }
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The adapter reads type when it is built. The value from the arguments therefore only
        // reaches it if onLazyInit has already run; otherwise it gets the default 0.
        return adapter = new technologyMeseumResourceListAdapter(getActivity(), type);
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
    }

    @Override
    protected void setListeners(View rootView) {
        super.setListeners(rootView);
        adapter.setListener(new technologyMeseumResourceListAdapter.ResourceActionListener() {
            @Override
            public void onCollectionClick(int mode, technologyMuseumResourceListModel resource, int position) {
                // mode 0 adds the resource with a fixed "1" argument. Any other mode removes it,
                // but only when the resource allows it; otherwise a toast is shown and no request
                // is sent.
                if (mode == 0) {
                    presenter.addResource(getActivity(),
                            UserStore.getInstance(getActivity()).getCurrentCardId(),
                            resource.getActivityId() + "",
                            "1",
                            resource);
                } else {
                    if (resource.isCanFile()) {
                        presenter.removeResource(getActivity(),
                                UserStore.getInstance(getActivity()).getCurrentCardId(),
                                resource.getActivityId() + "",
                                resource);
                    }else{
                        ToastUtils.show("\u672a\u83b7\u5f97\u76f8\u5173\u6743\u9650,\u65e0\u6cd5\u53d6\u6d88\u5f52\u6863");
                    }
                }
            }
        });
    }

    @Override
    public void onSuperRefresh() {
        super.onSuperRefresh();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // A refresh resets page to 1, and any other call moves to the next page, so a refresh
        // followed by two load-mores requests pages 1, 2 and 3. The limit is fixed at 20. A type
        // other than 0 or 1 sends no request at all.
        if (loading) {
            page = 1;
        } else {
            page++;
        }
        switch (type) {
            case 0:
                presenter.loadResourceList(callback
                        , getActivity()
                        , UserStore.getInstance(getActivity()).getCurrentCardId()
                        , page + ""
                        , "20"
                        , selectedTypeId);
                break;
            case 1:
                presenter.loadResourceSearch(callback
                        , getActivity()
                        , UserStore.getInstance(getActivity()).getCurrentCardId()
                        , page + ""
                        , "20"
                        , selectedTypeId);
                break;
        }
    }

    @Override
    protected void onItemSelected(technologyMuseumResourceListModel model, int position) {
        // The detail screen is started before the base handler runs, with the resource's activity
        // id as the "activity_id" extra.
        launchActivity(new Intent(getActivity(), technologyMuseumDetailActivity.class)
                .putExtra("activity_id", model.getActivityId())
                , getActivity());
        super.onItemSelected(model, position);
    }

    @Override
    public void loadResources() {

    }

    @Override
    public void onResourceStart() {

    }

    @Override
    public void onResourceEnd() {

    }

    @Override
    public void showResources(technologyMuseumResourceListModel model) {
        // Both success handlers remove the resource from the adapter and switch to the no-data
        // state once the list is empty. They differ only in the toast they show.
        adapter.removeItem(model);
        if (adapter.getData().size() <= 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
        ToastUtils.show("\u53d6\u6d88\u6536\u85cf\u6210\u529f");
    }

    @Override
    public void showResourceDetail(technologyMuseumResourceListModel detailModel) {
        adapter.removeItem(detailModel);
        if (adapter.getData().size() <= 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
        ToastUtils.show("\u53d6\u6d88\u5f52\u6863\u6210\u529f");
    }

    @Override
    public void showResourceTypes(List<technologyMuseumAllTypesModel> typeList) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        // Only the resource refresh message is handled. Its payload must be an Integer, because a
        // null or any other type throws on the cast. The value becomes the filter before
        // onSuperRefresh reloads the list.
        switch (msg.getMsg()) {
            case "event_bus_technologymuseumresourcefragment_refresh":
                selectedTypeId = (int) msg.getMobject();
                onSuperRefresh();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The presenter is created lazily, so it is still null if the fragment is destroyed before
        // onLazyInit has run.
        if(presenter != null){
            presenter.detachView();
        }
    }
}
