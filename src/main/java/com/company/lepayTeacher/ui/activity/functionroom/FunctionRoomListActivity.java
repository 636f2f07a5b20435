/*
 * Shows a paged list of function-room records under three tabs, 20 rows per page, with
 * pull-to-refresh, load-more on scroll and delete on long press. The fields page, loadMode and
 * tabIndex are shared state: every reload path sets them first and then calls initData, which
 * passes them to the presenter. The presenter reports back through the view callbacks, and
 * showRoomListItems uses page and loadMode to decide whether to replace or append rows and which
 * footer state to show. Other callbacks and clicks open the add, detail and distribution screens.
 * An EventBus subscription lets other screens force a reload from page 1.
 */
package com.company.lepayTeacher.ui.activity.functionroom;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.FunctionRoomListContract;
import com.company.lepayTeacher.presenter.FunctionRoomPresenter2;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.ClassRoom;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.FloorList;
import com.company.lepayTeacher.model.entity.FunctionRoomAuth;
import com.company.lepayTeacher.model.entity.FunctionRoomListItem;
import com.company.lepayTeacher.ui.listener.DialogClickListener;
import com.company.lepayTeacher.ui.adapter.functionroom.FunctionRoomListAdapter;
import com.company.lepayTeacher.ui.dialog.AlertDialogFactory;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FunctionRoomListActivity extends BaseBackActivity<FunctionRoomPresenter2> implements FunctionRoomListContract.FunctionRoomListView {

    /**
     * Read from the intent extra "title" in initBundle; when it is null or empty, the toolbar
     * falls back to the string resource.
     */
    private String title;

    @BindView(R.id.tv_my_apply)
    TextView tvMyApply;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_wait_apply)
    TextView tvWaitApply;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_have_apply)
    TextView tvHaveApply;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.layout_top)
    LinearLayout layoutTop;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @BindView(R.id.layout_apply)
    RelativeLayout layoutApply;
    @BindView(R.id.layout_examine)
    RelativeLayout layoutExamine;
    @BindView(R.id.layout_copy)
    RelativeLayout layoutCopy;

    private FunctionRoomListAdapter adapter;

    /**
     * The page is 1-based. A refresh or tab switch sets it back to 1, and each scroll-triggered
     * load asks for the page after the rows loaded.
     */
    private int page = 1;

    /**
     * How showRoomListItems merges a response: 0 or 1 replaces the adapter rows and any other
     * value appends them. Refresh, tab clicks, the event handler and the reload after a delete set
     * 0; only the scroll listener sets 2.
     */
    private int loadMode;

    private LinearLayoutManager layoutManager;

    /**
     * Either 0, 1 or 2, and only selectTab writes it. It is sent to the presenter as the list
     * filter and passed on to the detail screen.
     */
    private int tabIndex;

    /**
     * May be null, for example when the intent has no "auth" extra; initWidget then hides the
     * whole top layout.
     */
    private FunctionRoomAuth auth;

    @Override
    protected int getContentView() {
        return R.layout.activity_function_room_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration here is paired with unregister in onDestroy, so events reach the activity
        // only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initInject() {
        mPresenter = new FunctionRoomPresenter2(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {

        title = getIntent().getStringExtra("title");
        auth = getIntent().getParcelableExtra("auth");

        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(title)? getString(R.string.apply_function_room) : title);
        mToolbar.setRightShowType(1);
        mToolbar.setNormalRightText("分布图");
        mToolbar.setRightNormalImage(R.drawable.classroom_icon_distribution, 0);

        adapter = new FunctionRoomListAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        srl.setColorSchemeResources(R.color.red_light, R.color.green_light, R.color.blue_light, R.color.orange_light);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying reuses the current page, loadMode and tabIndex, so it repeats whatever
                // request last left the error state.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                initData();
            }
        });

        initListeners();
        initAdapterListener();

        // resetTabs greys all three tabs and hides their underlines before selectTab highlights
        // one, so exactly one tab looks active.
        resetTabs();
        selectTab(0);

        // The top layout shows only when auth grants examine or visit rights. Inside it, each
        // section whose right is missing is hidden, so a user with only examine rights sees the
        // examine section but not the copy section.
        if (auth != null) {
            if (auth.isExamine() || auth.isVisit()) {
                layoutTop.setVisibility(View.VISIBLE);

                if (!auth.isExamine()) {
                    layoutExamine.setVisibility(View.GONE);
                }

                if (!auth.isVisit()) {
                    layoutCopy.setVisibility(View.GONE);
                }
            } else {
                layoutTop.setVisibility(View.GONE);
            }
        } else {
            layoutTop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // Without a current card id no request is made; the list is hidden and a clickable empty
        // state is shown instead.
        if (UserStore.getInstance(this).getCurrentCardId() == null ||
                UserStore.getInstance(this).getCurrentCardId() == null) {
            srl.setVisibility(View.GONE);
            mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            return;
        }

        // The page size 20 must match the 20 used in showRoomListItems and in the scroll
        // listener's page calculation.
        mPresenter.loadRoomList(UserStore.getInstance(this).getCurrentCardId(), page, 20, srl, tabIndex);
    }

    @Override
    public void showRoomListItems(List<FunctionRoomListItem> list) {
        // Footer state starts at 1, the only state in which the scroll listener loads another
        // page. A short page (fewer than 20 rows) moves it to 2, or to 3 when it is also page 1.
        // For example, a first page of 12 rows ends at 3, while a third page of 12 rows ends at 2.
        if (list != null && list.size() > 0) {
            srl.setVisibility(View.VISIBLE);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            adapter.setFooterState(1);

            if (loadMode == 0 || loadMode == 1) {
                adapter.setItems(list);
            } else {
                adapter.addItems(list);
            }

            if (list.size() < 20) {
                adapter.setFooterState(2);
                if (page == 1) {
                    adapter.setFooterState(3);
                }
            }

        } else {
            // An empty first page means the tab has no records, so the empty state replaces the
            // list. An empty later page keeps the rows already shown and only sets footer 2 to
            // stop further loading.
            if (page == 1) {
                srl.setVisibility(View.GONE);
                mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            } else {
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                adapter.setFooterState(2);
            }
        }

    }

    /**
     * After a toast, this resets to page 1 in replace mode and reloads the current tab.
     */
    @Override
    public void showRoomListLoading() {
        ToastHelper.getInstance(this).showBottomToast("删除成功");
        page = 1;
        loadMode = 0;
        initData();
    }

    @Override
    public void hideRoomListLoading() {
        ToastHelper.getInstance(this).showBottomToast("删除失败");
    }

    /**
     * Flattens every floor's rooms into one list and opens the add screen with it. A null or empty
     * floor list opens nothing.
     */
    @Override
    public void showFloors(List<FloorList> list) {
        List<ClassRoom> floorRooms = new ArrayList<>();
        if (list != null && list.size() > 0) {
            int posotion = 0;
            // tag each room with the name of the floor it belongs to
            for (FloorList floor : list) {
                floorRooms.addAll(floor.getList());
                // Only the rooms just appended, from index posotion onward, get this floor's name.
                // For example, with floor A of 3 rooms and then floor B of 2, indices 0–2 get A
                // and indices 3–4 get B.
                for (int i = posotion; i < floorRooms.size(); i++) {
                    floorRooms.get(i).setFloorName(floor.getName());
                }
                posotion += floor.getList().size();
            }
            navigateTo(FunctionRoomAddActivity.class.getName(), new Intent().putExtra("functionRoom", (Serializable) floorRooms));
        }
    }

    @Override
    public void showRoomListEmpty() {
        ToastHelper.getInstance(this).showBottomToast("获取班级列表失败");
    }

    @OnClick({R.id.iv_add, R.id.tv_my_apply, R.id.tv_wait_apply, R.id.tv_have_apply})
    public void onViewClicked(View view) {
        // A second click within 300 ms of the previous one is ignored. The debouncing listener in
        // the binding only suppresses repeats within a single frame.
        if (ClickThrottle.isRepeatWithin(300)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_add:
                mPresenter.loadFloors(UserStore.getInstance(this).getCurrentCardId());
                break;
            case R.id.tv_my_apply:
                // All three tab branches repeat the same steps: reset to page 1 in replace mode,
                // move the highlight, then reload. The highlight must be set before initData,
                // because initData reads tabIndex.
                page = 1;
                loadMode = 0;
                resetTabs();
                selectTab(0);
                initData();
                break;
            case R.id.tv_wait_apply:
                page = 1;
                loadMode = 0;
                resetTabs();
                selectTab(1);
                initData();
                break;
            case R.id.tv_have_apply:
                page = 1;
                loadMode = 0;
                resetTabs();
                selectTab(2);
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onClickRight() {
        super.onClickRight();
        navigateTo(FunctionRoomDistributionActivity.class.getName(), new Intent());
    }

    private void selectTab(int index) {
        this.tabIndex = index;
        switch (index) {
            case 0:
                line1.setVisibility(View.VISIBLE);
                tvMyApply.setTextColor(Color.parseColor("#418acf"));
                break;
            case 1:
                line2.setVisibility(View.VISIBLE);
                tvWaitApply.setTextColor(Color.parseColor("#418acf"));
                break;
            case 2:
                line3.setVisibility(View.VISIBLE);
                tvHaveApply.setTextColor(Color.parseColor("#418acf"));
                break;
        }
    }

    private void resetTabs() {
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        tvMyApply.setTextColor(Color.parseColor("#c3c3c3"));
        tvWaitApply.setTextColor(Color.parseColor("#c3c3c3"));
        tvHaveApply.setTextColor(Color.parseColor("#c3c3c3"));
    }

    private void initAdapterListener() {
        adapter.setListener(new FunctionRoomListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes straight into the adapter's row list, and an empty list opens
                // nothing.
                List<FunctionRoomListItem> items = adapter.getItems();
                if (items != null && items.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("recordId", items.get(position).getId());
                    intent.putExtra("tab", tabIndex);
                    navigateTo(FunctionRoomDetailActivity.class.getName(), intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Declared final so the dialog's click listener can capture it. The id is read
                // only when the user confirms.
                final List<FunctionRoomListItem> items = adapter.getItems();
                if (items != null && items.size() > 0) {
                    AlertDialogFactory.createAlertBuilder(FunctionRoomListActivity.this)
                            .setMessage("确认删除")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogClickListener() {
                                @Override
                                protected void onDialogClick(DialogInterface dialog, int which) {
                                    // Deletes by the id of the long-pressed row under the current
                                    // card. The list is reloaded only through the presenter's
                                    // callback.
                                    mPresenter.deleteRoom(UserStore.getInstance(FunctionRoomListActivity.this).getCurrentCardId(), items.get(position).getId());
                                }
                            })
                            .show();
                }
            }
        });
    }

    private void initListeners() {

        initScrollListener();
        initRefreshListener();

    }

    private void initRefreshListener() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                srl.setRefreshing(true);
                loadMode = 0;
                initData();
            }
        });
    }

    private void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // load the next page once scrolling stops on the last item and more can be loaded
                if ((layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) && newState == RecyclerView.SCROLL_STATE_IDLE
                        && adapter.getFooterState() == 1) {
                    // The next page is derived from the rows already loaded. For example, 40 rows
                    // give 40 / 20 + 1 = 3. Footer state 1 implies every page so far was full, so
                    // the division is exact.
                    page = adapter.getItems().size() / 20 + 1;
                    loadMode = 2;
                    initData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();

                // Pull-to-refresh is enabled only while the first row is fully visible, so a
                // downward drag in mid-list scrolls the list instead of refreshing it.
                srl.setEnabled(firstVisibleItemPosition == 0);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg event) {
        // Only change events whose message is "FunctionRoomListActivity" reload the list. The
        // reload starts again from page 1 of the current tab.
        if (event.isChange()) {
            String eventMessage = event.getMsg();
            switch (eventMessage) {
                case "FunctionRoomListActivity":
                    page = 1;
                    loadMode = 0;
                    initData();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the default EventBus would keep a reference to the destroyed activity and
        // keep calling it.
        EventBus.getDefault().unregister(this);
    }
}
