/*
 * Base activity for a paged, pull-to-refresh list of items of type M, with a full-screen layout
 * for loading, empty and error states. initWidget wires the adapter, the refresh layout and click
 * listeners, and initData starts the first refresh. Each refresh or load-more calls the subclass's
 * loadData. The inner RequestCallback then sends the reply to onDataLoaded on success, or to
 * showErrorState on failure. The wasRefreshing snapshot decides whether a reply replaces or
 * extends the list. The loadingMore flag lets a load-more that arrives during a refresh run once
 * the refresh has finished.
 */
package com.company.lepayTeacher.base;

import android.app.Activity;
import android.content.Context;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.RecyclerRefreshLayout;
import com.company.lepayTeacher.util.DividerItemDecoration;

import java.util.List;

import okhttp3.Headers;

public abstract class BaseRecyclerViewActivity<T extends BasePresenter, M> extends BaseBackActivity<T> implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemLongClickListener2, RecyclerRefreshLayout.SuperRefreshLayoutListener {
    /**
     * A subclass may assign this before initWidget; it is only built through createAdapter when
     * still null.
     */
    protected BaseRecyclerAdapter<M> adapter;
    @BindView(R.id.error_layout)
    protected EmptyLayout mErrorLayout;
    @BindView(R.id.base_recyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.base_refreshLayout)
    protected RecyclerRefreshLayout mRefreshLayout;
    /**
     * True from onRefreshing until finishRefresh or finishRequest runs.
     */
    protected boolean refreshing;
    /**
     * Created in initWidget, so it is null before that and onRefreshing or onLoadMore must not run
     * earlier.
     */
    protected RequestCallback requestCallback;
    /**
     * A reply shorter than this ends paging by turning off load-more.
     */
    protected int pageSize = 20;
    /**
     * Set after the first successful reply and never reset in this class.
     */
    protected boolean loaded = false;
    protected boolean showDivider = false;
    /**
     * Set when load-more fires during a refresh; onDataLoaded then issues one extra loadData 100
     * ms after the refresh reply.
     */
    boolean loadingMore = false;

    public class RequestCallback extends ErrorCallback<Result<List<M>>> {
        /**
         * Snapshot of the spinner state taken just before each loadData; true makes the reply
         * replace the list, false makes it append.
         */
        private boolean wasRefreshing = false;

        public RequestCallback(Activity activity) {
            super(activity);
        }

        public void saveRefreshing() {
            this.wasRefreshing = BaseRecyclerViewActivity.this.mRefreshLayout.isRefreshing();
        }

        @Override
        public boolean onResultSuccess(int code, Headers headers, Result<List<M>> payload) {
            BaseRecyclerViewActivity.this.onResponse(payload);
            BaseRecyclerViewActivity.this.onDataLoaded(payload.getDetail(), this.wasRefreshing);
            BaseRecyclerViewActivity.this.finishRefresh();
            BaseRecyclerViewActivity.this.loaded = true;
            return false;
        }

        @Override
        public boolean onCancelled() {
            BaseRecyclerViewActivity.this.showErrorState();
            return true;
        }

        @Override
        public boolean handleTokenExpired(int code, Headers headers, Result.Error error) {
            BaseRecyclerViewActivity.this.showErrorState();
            return super.handleTokenExpired(code, headers, error);
        }

        @Override
        public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
            BaseRecyclerViewActivity.this.showErrorState();
            return super.handleGeneralError(code, headers, error);
        }

        @Override
        public boolean onRequestFailed(Throwable throwable, Result.Error validationError) {
            BaseRecyclerViewActivity.this.showErrorState();
            return super.onRequestFailed(throwable, validationError);
        }

        @Override
        public void onUnhandled() {
            BaseRecyclerViewActivity.this.finishRequest();
        }
    }

    protected abstract BaseRecyclerAdapter<M> createAdapter();

    @Override
    protected int getContentView() {
        return R.layout.activity_base_recycler;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        this.requestCallback = new RequestCallback(this);
        if (this.adapter == null) {
            this.adapter = createAdapter();
        }
        this.adapter.setState(5, false);
        this.mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (this.showDivider) {
            // Only added when a subclass sets showDivider to true before initWidget runs.
            this.mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 0, 2, getResources().getColor(R.color.list_divide_line)));
        }
        this.mRecyclerView.setLayoutManager(createLayoutManager());
        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hide the keyboard once the user starts dragging the list
                if (1 == newState && BaseRecyclerViewActivity.this.getCurrentFocus() != null) {
                    BaseRecyclerViewActivity.this.hideInputWindow(recyclerView);
                }
            }
        });
        this.mRecyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) this);
        this.adapter.setOnItemLongClickListener((BaseRecyclerAdapter.OnItemLongClickListener2) this);
        this.mErrorLayout.setOnLayoutClickListener(this);
        this.mRefreshLayout.setSuperRefreshLayoutListener(this);
        this.adapter.setState(5, false);
        this.mRefreshLayout.setColorSchemeResources(R.color.red_light, R.color.green_light, R.color.blue_light, R.color.orange_light);
    }

    @Override
    protected void initData() {
        super.initData();
        if (shouldShowLoadingOnStart()) {
            this.mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            this.mRefreshLayout.setVisibility(View.GONE);
            // Setting the spinner on before onRefreshing makes saveRefreshing record true, so the
            // first reply replaces the adapter contents.
            this.mRefreshLayout.setRefreshing(true);
            onRefreshing();
            return;
        }
        this.mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        this.mRefreshLayout.setVisibility(View.VISIBLE);
        this.mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                BaseRecyclerViewActivity.this.mRefreshLayout.setRefreshing(true);
                BaseRecyclerViewActivity.this.onRefreshing();
            }
        });
    }

    @Override
    public void onClick(View v) {
        this.mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        onRefreshing();
    }

    @Override
    public void onItemClick(int position, long itemId) {
        onItemClicked(this.adapter.getItem(position), position);
    }

    @Override
    public void onRefreshing() {
        this.refreshing = true;
        this.loadingMore = false;
        this.requestCallback.saveRefreshing();
        loadData();
    }

    @Override
    public void onLoadMore() {
        // A refresh is still running: remember the request and load more once it completes
        if (this.mRefreshLayout.isRefreshing()) {
            this.adapter.setState(8, true);
            this.loadingMore = true;
            return;
        }
        this.loadingMore = false;
        this.adapter.setState(this.mRefreshLayout.isRefreshing() ? 5 : 8, true);
        this.requestCallback.saveRefreshing();
        loadData();
    }

    @Override
    public void onItemLongClick(int position, long itemId) {
        onItemLongClicked(this.adapter.getItem(position), position);
    }

    /**
     * Empty hook. Only a request that a subclass starts here and reports to requestCallback
     * reaches onDataLoaded or showErrorState.
     */
    protected void loadData() {
    }

    protected void onResponse(Result<List<M>> result) {
    }

    /**
     * Example with pageSize 20: a refresh with 20 items clears the adapter, adds 20, enables
     * load-more and sets state 5. A load-more that returns 7 appends to give 27, disables
     * load-more, and sets state 1 through the final branch. A refresh with 12 gives count 12 under
     * 20, which disables load-more and sets state 5.
     */
    protected void onDataLoaded(List<M> list, boolean isRefresh) {
        if (isRefresh) {
            this.adapter.clear();
            this.adapter.addAll(list);
            this.mRefreshLayout.setCanLoadMore(true);
        } else {
            this.adapter.addAll(list);
        }
        // Checks only the page just received; a null list skips the check.
        if (list != null && list.size() < this.pageSize) {
            this.mRefreshLayout.setCanLoadMore(false);
        }
        if (this.adapter.getCount() < this.pageSize) {
            this.mRefreshLayout.setCanLoadMore(false);
            this.adapter.setState(5, true);
        } else if (this.loadingMore) {
            this.adapter.setState(list != null && list.size() >= this.pageSize ? 2 : 1, true);
            this.loadingMore = false;
            this.mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BaseRecyclerViewActivity.this.requestCallback.saveRefreshing();
                    BaseRecyclerViewActivity.this.loadData();
                }
            }, 100);
        } else {
            // Null or short page gives 1, a full page gives 5.
            int i = (list == null || list.size() < this.pageSize) ? 1 : 5;
            this.adapter.setState(i, true);
        }
        if (this.adapter.getItems().size() > 0) {
            this.mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            this.mRefreshLayout.setVisibility(View.VISIBLE);
            this.mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            // An empty list shows the no-data screen only when the loading screen is in use;
            // otherwise the error layout stays hidden.
            this.mErrorLayout.setErrorType(shouldShowLoadingOnStart() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
        }
    }

    protected void onItemClicked(M m, int position) {
    }

    /**
     * For subclasses that remove items themselves; only ever switches to the empty or hidden view,
     * never back to the list.
     */
    public void updateEmptyState() {
        if (this.adapter.getItems().size() <= 0) {
            this.mErrorLayout.setErrorType(shouldShowLoadingOnStart() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
        }
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Called after a successful reply has been applied.
     */
    protected void finishRefresh() {
        this.mRefreshLayout.onComplete();
        this.refreshing = false;
    }

    /**
     * Called from onUnhandled.
     */
    protected void finishRequest() {
        this.mRefreshLayout.onComplete();
        this.refreshing = false;
    }

    protected void onItemLongClicked(M m, int position) {
    }

    /**
     * An empty adapter gets state 7, plus the full-screen network error when the loading screen is
     * in use. A non-empty list keeps its items, gets state 1 and stops offering load-more. Neither
     * branch stops the spinner.
     */
    protected void showErrorState() {
        if (this.adapter.getItems().size() == 0) {
            this.adapter.setState(7, true);
            if (shouldShowLoadingOnStart()) {
                this.mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        } else {
            this.adapter.setState(1, true);
            this.mRefreshLayout.setCanLoadMore(false);
        }
    }

    /**
     * Override to return false so the list shows at once with no full-screen loading, no-data or
     * network-error view.
     */
    protected boolean shouldShowLoadingOnStart() {
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return super.onContextItemSelected(item);
    }

    public Context getActivityContext() {
        return this;
    }
}
