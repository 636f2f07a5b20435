/*
 * Lists the user's outside-training records in pages of 20 and opens a record's detail screen on
 * tap, or the add screen from the add button. initData asks the presenter for page pageIndex of
 * the current card, and results come back through onListLoaded, onLoadFailed and
 * onRefreshFinished. pageIndex and loadMode are shared state: pull-to-refresh and the EventBus
 * handler reset them to page 1 in replace mode, and scrolling to the end advances the page in
 * append mode. The adapter's load state then decides whether another page may be requested.
 */
package com.company.lepayTeacher.ui.activity.outTraining;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.contract.OutTrainingListContract;
import com.company.lepayTeacher.presenter.OutTrainingListPresenter;
import com.company.lepayTeacher.base.BaseBackActivity;
import com.company.lepayTeacher.model.session.UserStore;
import com.company.lepayTeacher.model.entity.EventBusMsg;
import com.company.lepayTeacher.model.entity.OutTrainingItem;
import com.company.lepayTeacher.ui.adapter.OutTrainingListAdapter;
import com.company.lepayTeacher.ui.util.ToastHelper;
import com.company.lepayTeacher.ui.widget.EmptyLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutTrainingListActivity extends BaseBackActivity<OutTrainingListPresenter> implements OutTrainingListContract.OutTrainingListView {
    private String title;
    /**
     * 1-based; set before each initData call and read again in onListLoaded to tell the first page
     * from later ones.
     */
    private int pageIndex = 1;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;

    private OutTrainingListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * 列表的加载方式: 0、1 替换列表数据, 2 加载更多(追加数据)
     */
    private int loadMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; between them, change messages posted by the detail
        // screen reach onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initInject() {
        mPresenter = new OutTrainingListPresenter(this);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        title = getIntent().getStringExtra("title");
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbar.setTitleText(TextUtils.isEmpty(title) ? getString(R.string.out_training) : title);
        mToolbar.setRightShowType(2);
        mToolbar.setNormalRightText("");
        srl.setColorSchemeResources(R.color.red_light, R.color.green_light,
                R.color.blue_light, R.color.orange_light);
        adapter = new OutTrainingListAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Tapping the error view switches it to its loading state and retries with whatever page
        // and mode are current.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                initData();
            }
        });
        initListeners();
        adapter.setOnItemClickListener(new OutTrainingListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's items; the item's id becomes recordId and its
                // type becomes state on the detail screen.
                OutTrainingItem item = adapter.getItems().get(position);
                if (item != null) {
                    Intent intent = new Intent();
                    intent.putExtra("recordId", item.getId());
                    intent.putExtra("state", item.getType());
                    navigateTo(OutTrainingDetailActivity.class.getName(), intent);
                } else {
                    ToastHelper.getInstance(OutTrainingListActivity.this).showBottomToast("未获取到培训信息");
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a current card id no request is made, and the empty view replaces the list.
        if (UserStore.getInstance(this).getCurrentCardId() != null) {
            // The refresh flag is forwarded as is; 20 is the page size, matching the size check in
            // onListLoaded.
            mPresenter.loadOutTrainingList(
                    UserStore.getInstance(this).getCurrentCardId(), srl.isRefreshing(), pageIndex, 20);
        } else {
            srl.setVisibility(View.GONE);
            mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_out_training_list;
    }

    @Override
    public void onListLoaded(List<OutTrainingItem> list) {
        if (list != null && list.size() > 0) {
            srl.setVisibility(View.VISIBLE);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // State 1 is set first and then lowered if the page is short; only state 1 lets the
            // scroll listener request another page.
            adapter.setLoadState(1);
            switch (loadMode) {
                case 0:
                case 1:
                    adapter.setItems(list);
                    break;
                default:
                    adapter.addItems(list);
                    break;
            }
            // A page shorter than 20 ends paging. For example, page 1 with 12 items ends in state
            // 3, and page 3 with 7 items ends in state 2, while a full page of 20 stays in state
            // 1.
            if (list.size() < 20) {
                adapter.setLoadState(2);
                if (pageIndex == 1) {
                    adapter.setLoadState(3);
                }
            }
        } else {
            // An empty first page shows the empty view; an empty later page keeps the items
            // already shown and only stops paging.
            if (pageIndex == 1) {
                srl.setVisibility(View.GONE);
                mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            } else {
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                adapter.setLoadState(2);
            }
        }
    }

    @Override
    public void onLoadFailed() {
        srl.setVisibility(View.GONE);
        mErrorLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
    }

    @Override
    public void onRefreshFinished() {
        if (srl.isRefreshing())
            srl.setRefreshing(false);
    }

    @OnClick(R.id.iv_add)
    public void onViewClicked() {
        navigateTo(OutTrainingAddActivity.class.getName(), new Intent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsg msg) {
        if (msg.isChange()) {
            switch (msg.getMsg()) {
                case "OutTrainingListActivity":
                    // Same reset as pull-to-refresh, so the list reloads from the first page and
                    // replaces its contents; the detail screen posts this message after a delete.
                    pageIndex = 1;
                    loadMode = 0;
                    initData();
                    break;
            }
        }
    }

    private void initListeners() {
        initScrollListener();
        initRefreshListener();
    }

    private void initRefreshListener() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 with loadMode 0 makes onListLoaded replace the items instead
                // of appending them.
                pageIndex = 1;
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
                // Requests the next page only once scrolling has stopped with the last adapter
                // position visible and the adapter still in state 1. pageIndex is raised before
                // the call, and loadMode 2 makes the result append.
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1 && newState == RecyclerView.SCROLL_STATE_IDLE
                        && adapter.getLoadState() == 1) {
                    pageIndex++;
                    loadMode = 2;
                    initData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is enabled only while the first item is fully visible, so
                // dragging down mid-list scrolls instead of starting a refresh.
                int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                srl.setEnabled(firstVisiblePosition == 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
