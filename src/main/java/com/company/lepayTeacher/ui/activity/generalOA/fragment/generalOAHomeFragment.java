/*
 * Shows one of three paged OA lists, chosen by the integer "type" fragment argument, and sends
 * each page request to the presenter method for that type with the current card id and a page size
 * of 20. Type 0 also shows the submit area and lets a long press delete a row after a confirm
 * dialog. The presenter reports a delete back through showSubmitSuccess with the row position, and
 * that row is then removed from the adapter. An EventBus refresh message reloads from page 1, and
 * tapping a row opens the detail screen with that row's data.
 */
package com.company.lepayTeacher.ui.activity.generalOA.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.base.BaseListFragment;
import com.company.lepayTeacher.base.BaseRecyclerAdapter;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.generalOAHomeFragmentListModel;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.activity.generalOA.Adapter.generalOAHomeListAdapter;
import com.company.lepayTeacher.ui.activity.generalOA.contract.HomeListContract;
import com.company.lepayTeacher.ui.activity.generalOA.generalOAAddActivity;
import com.company.lepayTeacher.ui.activity.generalOA.generalOAAddDetailActivity;
import com.company.lepayTeacher.ui.activity.generalOA.presenter.HomeListPresenterImpl;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class generalOAHomeFragment extends BaseListFragment<HomeListPresenterImpl, generalOAHomeFragmentListModel> implements HomeListContract.HomeListView {

    /**
     * Page counter for requests. It starts at 0, so the first non-fresh request asks for page 1,
     * and requestData resets it to 1 whenever loading is set.
     */
    private int page = 0;
    /**
     * List kind from the "type" argument: 0, 1 and 2 choose the home, page and refresh presenter
     * calls. Type 0 also enables the submit area and delete by long press. It stays 0 when there
     * are no arguments, because Bundle.getInt gives 0 for a missing key.
     */
    private int listType = 0;
    @BindView(R.id.generaloahomeactivity_submit_layout)
    LinearLayout generaloahomeactivity_submit_layout;
    private HomeListPresenterImpl presenter;
    /**
     * Held so the long-press listener, the delete dialog and showSubmitSuccess all work on the
     * same adapter the list shows.
     */
    private generalOAHomeListAdapter listAdapter;

    @Override
    protected void onLazyInit() {
        // Paired with the unregister in onDestroy; without this registration onEventMainThread
        // never receives the refresh message.
        EventBus.getDefault().register(this);
        presenter = new HomeListPresenterImpl();
        presenter.attachView(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            listType = bundle.getInt("type");
        }
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        listAdapter = new generalOAHomeListAdapter(getActivity(), listType);
        return listAdapter;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // Other types leave the submit layout at whatever visibility the layout file gives it.
        if (listType == 0) {
            generaloahomeactivity_submit_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void afterViewInit() {
        super.afterViewInit();
        // Only type 0 lists can delete rows, so the long-press listener is attached just for them.
        if (listType == 0) {
            listAdapter.setItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener2() {
                @Override
                public void onItemLongClick(int position, long itemId) {
                    showReviewDialog(position);
                }
            });
        }
    }

    @Override
    public void onSuperRefresh() {
        super.onSuperRefresh();
    }

    @Override
    protected void requestData() {
        super.requestData();
        // a fresh load starts again from the first page
        if (loading) {
            page = 1;
        } else {
            page++;
        }
        // A listType other than 0, 1 or 2 sends no request, although the page counter has already
        // moved.
        switch (listType) {
            case 0:
                presenter.loadHomeList(getActivity(), callback, UserStore.getInstance(getActivity()).getCurrentCardId(), page, 20);
                break;
            case 1:
                presenter.loadPageList(getActivity(), callback, UserStore.getInstance(getActivity()).getCurrentCardId(), page, 20);
                break;
            case 2:
                presenter.loadRefreshList(getActivity(), callback, UserStore.getInstance(getActivity()).getCurrentCardId(), page, 20);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.generaloahome_fragment_view;
    }

    @OnClick({R.id.generaloahomeactivity_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.generaloahomeactivity_submit:
                startActivity(new Intent(getActivity(), generalOAAddActivity.class));
                break;
        }
    }

    @Override
    protected void onItemSelected(generalOAHomeFragmentListModel data, int position) {
        // The detail screen gets the list type, the record id, the remark, the process name as its
        // title and the row position.
        launchActivity(new Intent(getActivity(), generalOAAddDetailActivity.class).putExtra("type", listType).putExtra("recordId", data.getRecordId()).putExtra("remark", data.getRemark()).putExtra("title", data.getProcessName()).putExtra("position", position), getActivity());
    }

    /**
     * Asks for confirmation before deleting. Cancel only closes the dialog; confirm sends the
     * row's record id as a string together with its position, so the presenter can hand the same
     * position back to showSubmitSuccess.
     */
    private void showReviewDialog(final int position) {
        AlertDialogFactory.createAlertBuilder(getActivity())
                .setTitle("提示")
                .setMessage("是否删除本条OA数据?")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogClickListener() {
                    @Override
                    protected void onDialogClick(DialogInterface dialog, int which) {
                        presenter.submitReview(getActivity(), UserStore.getInstance(getActivity()).getCurrentCardId(), listAdapter.getItem(position).getRecordId() + "", position);
                    }

                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void showSubmitSuccess(int position) {
        // Removes the row at the position captured when the user long-pressed it.
        listAdapter.removeItemAt(position);
    }

    @Override
    public void showSubmitError() {

    }

    /**
     * Delivered on the main thread because it touches the list, and only the my-apply refresh
     * message acts. Setting loading before requestData makes the request restart at page 1; for
     * example, after pages 1 to 3 were loaded, the next request is page 1 again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg eventBusMsg) {
        String eventMsg = eventBusMsg.getMsg();
        switch (eventMsg) {
            case "event_bus_generaloahomefragment_myapply_refresh":
                showLoading("加载中...");
                loading = true;
                requestData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering matches the register in onLazyInit, so the bus keeps no reference to a
        // destroyed fragment. The presenter is detached only if it was created.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
