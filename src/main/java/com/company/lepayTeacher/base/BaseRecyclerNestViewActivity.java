/*
 * Base screen for a paged, pull-to-refresh list. initWidget wires the adapter, layout manager and
 * listeners, and initData starts the first refresh. onRefreshing and onLoadMore snapshot whether
 * the refresh layout is refreshing into the shared ListCallback, then call requestData, where
 * subclasses send their request with that callback. On success, onDataLoaded replaces or appends
 * items depending on that snapshot and sets the footer and load-more state. Failures route through
 * handleLoadError.
 */
package com.company.lepayTeacher.base;

import android.app.Activity;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.util.ClickThrottle;
import com.company.lepayTeacher.ui.util.KeyboardUtil;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.RecyclerNestScrollRefreshLayout;
import com.company.lepayTeacher.util.DividerItemDecoration;

import java.util.List;

import okhttp3.Headers;

/**
 * 基于BaseBackActivity的、含列表的页面
 */
public abstract class BaseRecyclerNestViewActivity<T extends BasePresenter, M> extends BaseBackActivity<T> implements View.OnClickListener,
        BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemLongClickListener2, RecyclerNestScrollRefreshLayout.SuperRefreshLayoutListener {

    @BindView(R.id.base_recyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.error_layout)
    protected EmptyLayout mErrorLayout;
    @BindView(R.id.base_refreshLayout)
    protected RecyclerNestScrollRefreshLayout mRefreshLayout;

    /**
     * A returned page shorter than this is taken as the last one and turns off load-more.
     */
    protected int pageSize = 20;
    protected boolean showDivider = false;
    @SuppressWarnings("WeakerAccess")
    protected boolean loading;
    @SuppressWarnings("WeakerAccess")
    protected BaseRecyclerAdapter<M> adapter;
    /**
     * One callback serves every request, so its wasRefreshing snapshot must be taken right before
     * each requestData call.
     */
    protected ListCallback listCallback;
    /**
     * 分页加载
     */
    boolean loadingMore = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_base_recycler;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        listCallback = new ListCallback(BaseRecyclerNestViewActivity.this);
        // Keeps an adapter a subclass assigned before this runs; otherwise createAdapter supplies
        // one.
        adapter = (adapter == null) ? createAdapter() : adapter;
        // 分页相关设置
        adapter.setFooterState(5, false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (showDivider) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(this,
                    0, 2, getResources().getColor(R.color.list_divide_line)));
        }
        mRecyclerView.setLayoutManager(createLayoutManager());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the soft keyboard as soon as the user starts dragging the list.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    if (getCurrentFocus() != null) {
                        KeyboardUtil.hideKeyboard(getCurrentFocus());
                    }
                }
            }
        });

        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        mErrorLayout.setOnLayoutClickListener(BaseRecyclerNestViewActivity.this);
        mRefreshLayout.setSuperRefreshLayoutListener(BaseRecyclerNestViewActivity.this);
        adapter.setFooterState(5, false);
        mRefreshLayout.setColorSchemeResources(R.color.red_light, R.color.green_light, R.color.blue_light, R.color.orange_light);
    }

    protected abstract BaseRecyclerAdapter<M> createAdapter();

    @Override
    protected void initData() {
        super.initData();
        // setRefreshing(true) precedes onRefreshing so the snapshot reads true and the first page
        // replaces the list; without the loading view, the start is posted until the layout is
        // attached.
        if (shouldShowLoading()) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            mRefreshLayout.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(true);
            onRefreshing();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.setRefreshing(true);
                    onRefreshing();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.error_layout) {
            // Taps within 1000 ms of the previous one are ignored.
            if (ClickThrottle.isRepeatWithin(1000)) {
                return;
            }
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            onRefreshing();
        }
    }

    @Override
    public void onItemClick(int view, long index) {
        // The first argument is the adapter position, passed on as position.
        M item = adapter.getItem(view);
        onItemClicked(item, view);
    }

    @Override
    public void onRefreshing() {
        loading = true;
        loadingMore = false;
        listCallback.snapshotRefreshing();
        requestData();
    }

    @Override
    public void onLoadMore() {
        // A refresh is running, so the page request is deferred until onDataLoaded handles the
        // refresh result.
        if (mRefreshLayout.isRefreshing()) {
            adapter.setFooterState(8, true);
            loadingMore = true;
        } else {
            loadingMore = false;
            adapter.setFooterState(mRefreshLayout.isRefreshing() ? 5 : 8, true);
            // The snapshot is false here, so the result is appended to the list.
            listCallback.snapshotRefreshing();
            requestData();
        }
    }

    protected void requestData() {
        // 子类在此发起列表请求
    }

    protected void onResultReceived(Result<List<M>> object) {
        // 当result中包含除List数据以外的内容需要额外处理时实现
    }

    @Override
    public void onItemLongClick(int view, long index) {
        M item = adapter.getItem(view);
        onItemLongClicked(item, view);
    }

    protected void onItemClicked(M item, int position) {
    }

    protected void onItemLongClicked(M item, int position) {
    }

    /**
     * Example with pageSize 20: a refresh returning 20 items keeps load-more on; a following page
     * of 12 appends to 32 items and turns it off; a refresh returning 7 leaves fewer than 20
     * items, so load-more stops.
     */
    protected void onDataLoaded(List<M> data, boolean isRefresh) {
        if (isRefresh) {
            adapter.clear();
            adapter.addItems(data);
            mRefreshLayout.setCanLoadMore(true);
        } else {
            adapter.addItems(data);
        }

        if (data != null && data.size() < pageSize) {
            mRefreshLayout.setCanLoadMore(false);
        }

        if (adapter.getCount() < pageSize) {
            mRefreshLayout.setCanLoadMore(false);
            adapter.setFooterState(5, true);
        } else if (loadingMore) {
            adapter.setFooterState((data == null || data.size() < pageSize) ? 1 : 2, true);
            loadingMore = false;
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listCallback.snapshotRefreshing();
                    requestData();
                }
            }, 100);
        } else {
            adapter.setFooterState((data == null || data.size() < pageSize) ? 1 : 5, true);
        }

        if (adapter.getDataList().size() > 0) {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            // An empty list shows NODATA only when the loading view is in use.
            mErrorLayout.setErrorType(shouldShowLoading() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
        }

    }

    protected boolean shouldShowLoading() {
        return true;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * 结束加载与刷新
     */
    protected void finishRefreshAndLoad() {
        // Stops the refresh and load indicators and clears loading after a successful load.
        mRefreshLayout.onComplete();
        loading = false;
    }

    /**
     * 结束刷新但不改变footerState
     */
    protected void resetRefreshState() {
        mRefreshLayout.onComplete();
        loading = false;
    }

    /**
     * 加载错误通用处理
     */
    protected void handleLoadError() {
        // With nothing loaded, a failure shows the network error view; with items present, only
        // load-more is stopped, so scrolling does not retry the failing page.
        if (adapter.getDataList().size() == 0) {
            adapter.setFooterState(7, true);
            if (shouldShowLoading()) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        } else {
            adapter.setFooterState(1, true);
            mRefreshLayout.setCanLoadMore(false);
        }
    }

    /**
     * 列表请求的通用回调：成功时把数据交给onDataLoaded填充适配器，失败时统一处理
     */
    public class ListCallback extends ErrorCallback<Result<List<M>>> {

        /**
         * Whether the refresh layout was refreshing when the request started; true means the
         * result replaces the list.
         */
        private boolean wasRefreshing = false;

        public ListCallback(Activity activity) {
            super(activity);
        }

        public void snapshotRefreshing() {
            wasRefreshing = mRefreshLayout.isRefreshing();
        }

        @Override
        public boolean onResultSuccess(int requestId, Headers response, Result<List<M>> object) {
            // onResultReceived runs first so subclasses can read extra fields of the result before
            // the list is filled.
            onResultReceived(object);
            onDataLoaded(object.getDetail(), wasRefreshing);
            finishRefreshAndLoad();
            return false;
        }

        @Override
        public boolean onCancelled() {
            handleLoadError();
            return true;
        }

        @Override
        public boolean handleTokenExpired(int code, Headers response, Result.Error error) {
            handleLoadError();
            return super.handleTokenExpired(code, response, error);
        }

        @Override
        public boolean handleGeneralError(int code, Headers response, Result.Error error) {
            handleLoadError();
            return super.handleGeneralError(code, response, error);
        }

        @Override
        public boolean onRequestFailed(Throwable error, Result.Error errorResult) {
            handleLoadError();
            return super.onRequestFailed(error, errorResult);
        }

        @Override
        public void onUnhandled() {
            // Stops the indicators but leaves the footer state as it is.
            resetRefreshState();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return super.onContextItemSelected(item);
    }
}
