/*
 * Base activity for a paged, pull-to-refresh list of M items shown in a SwipeRecyclerView, with a
 * full-screen layout for loading, empty and error states. initWidget sets up the adapter, layout
 * manager and listeners, and initData triggers the first refresh. Refresh and load-more both call
 * the subclass's loadData. The inner RequestCallback turns each reply into onDataLoaded or
 * showErrorState. A snapshot of the spinner state taken before each request decides replace versus
 * append. A load-more that arrives during a refresh is queued through loadingMore and issued after
 * the refresh reply.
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
import com.company.lepayTeacher.ui.util.KeyboardUtil;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.RecyclerRefreshLayout;
import com.company.lepayTeacher.util.DividerItemDecoration;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import okhttp3.Headers;

public abstract class BaseSwipeRecyclerViewActivity<T extends BasePresenter, M> extends BaseBackActivity<T> implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemLongClickListener2, RecyclerRefreshLayout.SuperRefreshLayoutListener {
    /**
     * Built through createAdapter in initWidget unless a subclass has already assigned it.
     */
    protected BaseRecyclerAdapter<M> adapter;
    @BindView(R.id.error_layout)
    protected EmptyLayout mErrorLayout;
    @BindView(R.id.base_recyclerView)
    protected SwipeRecyclerView mRecyclerView;
    @BindView(R.id.base_refreshLayout)
    protected RecyclerRefreshLayout mRefreshLayout;
    /**
     * True between onRefreshing and the next finishRefresh or finishRequest.
     */
    protected boolean refreshing;
    /**
     * Null until initWidget, so no refresh or load-more may be triggered before it.
     */
    protected RequestCallback requestCallback;
    /**
     * A reply with fewer items than this is taken as the last page and turns off load-more.
     */
    protected int pageSize = 20;
    protected boolean showDivider = false;
    /**
     * Marks a load-more that came in while the refresh spinner was still on; onDataLoaded turns it
     * into a delayed extra loadData.
     */
    boolean loadingMore = false;

    public class RequestCallback extends ErrorCallback<Result<List<M>>> {
        /**
         * Recorded by saveRefreshing before every loadData; true means the reply clears and
         * refills the adapter, false means it appends.
         */
        private boolean wasRefreshing = false;

        public RequestCallback(Activity activity) {
            super(activity);
        }

        public void saveRefreshing() {
            this.wasRefreshing = BaseSwipeRecyclerViewActivity.this.mRefreshLayout.isRefreshing();
        }

        @Override
        public boolean onResultSuccess(int code, Headers headers, Result<List<M>> payload) {
            BaseSwipeRecyclerViewActivity.this.onResponse(payload);
            BaseSwipeRecyclerViewActivity.this.onDataLoaded(payload.getDetail(), this.wasRefreshing);
            BaseSwipeRecyclerViewActivity.this.finishRefresh();
            return false;
        }

        @Override
        public boolean onCancelled() {
            BaseSwipeRecyclerViewActivity.this.showErrorState();
            return true;
        }

        @Override
        public boolean handleTokenExpired(int code, Headers headers, Result.Error error) {
            BaseSwipeRecyclerViewActivity.this.showErrorState();
            return super.handleTokenExpired(code, headers, error);
        }

        @Override
        public boolean handleGeneralError(int code, Headers headers, Result.Error error) {
            BaseSwipeRecyclerViewActivity.this.showErrorState();
            return super.handleGeneralError(code, headers, error);
        }

        @Override
        public boolean onRequestFailed(Throwable throwable, Result.Error validationError) {
            BaseSwipeRecyclerViewActivity.this.showErrorState();
            return super.onRequestFailed(throwable, validationError);
        }

        @Override
        public void onUnhandled() {
            BaseSwipeRecyclerViewActivity.this.finishRequest();
        }
    }

    protected abstract BaseRecyclerAdapter<M> createAdapter();

    @Override
    protected int getContentView() {
        return R.layout.activity_base_swipe_recycler;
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
            // Drawn only if a subclass has set showDivider before this runs.
            this.mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 0, 2, getResources().getColor(R.color.list_divide_line)));
        }
        this.mRecyclerView.setLayoutManager(createLayoutManager());
        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hide the keyboard once the user starts dragging the list
                if (1 == newState && BaseSwipeRecyclerViewActivity.this.getCurrentFocus() != null) {
                    // Hides the keyboard for whichever view holds focus at the moment dragging
                    // starts.
                    KeyboardUtil.hideSoftInput(BaseSwipeRecyclerViewActivity.this.getCurrentFocus());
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
            // The spinner is turned on before onRefreshing so its snapshot is true and the first
            // reply replaces the list.
            this.mRefreshLayout.setRefreshing(true);
            onRefreshing();
            return;
        }
        this.mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        this.mRefreshLayout.setVisibility(View.VISIBLE);
        this.mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                BaseSwipeRecyclerViewActivity.this.mRefreshLayout.setRefreshing(true);
                BaseSwipeRecyclerViewActivity.this.onRefreshing();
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
     * Empty hook; results reach the list only if the subclass's request reports to
     * requestCallback.
     */
    protected void loadData() {
    }

    protected void onResponse(Result<List<M>> result) {
    }

    /**
     * Worked example, pageSize 20: a refresh returning 20 refills the adapter, enables load-more
     * and sets state 5. A later load-more returning 3 gives 23 items, disables load-more and sets
     * state 1. A refresh returning 0 leaves count 0, sets state 5 and shows the no-data view.
     */
    protected void onDataLoaded(List<M> list, boolean isRefresh) {
        if (isRefresh) {
            this.adapter.clear();
            this.adapter.addAll(list);
            this.mRefreshLayout.setCanLoadMore(true);
        } else {
            this.adapter.addAll(list);
        }
        // Looks at this page only; a null list skips it.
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
                    BaseSwipeRecyclerViewActivity.this.requestCallback.saveRefreshing();
                    BaseSwipeRecyclerViewActivity.this.loadData();
                }
            }, 100);
        } else {
            // Short or null page sets 1, a full page sets 5.
            int i = (list == null || list.size() < this.pageSize) ? 1 : 5;
            this.adapter.setState(i, true);
        }
        if (this.adapter.getItems().size() > 0) {
            this.mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            this.mRefreshLayout.setVisibility(View.VISIBLE);
            this.mRecyclerView.setVisibility(View.VISIBLE);
            // With items present, the no-data handling below is skipped.
            return;
        }
        // The no-data view appears only when the loading screen is enabled; otherwise the error
        // layout stays hidden.
        this.mErrorLayout.setErrorType(shouldShowLoadingOnStart() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
    }

    protected void onItemClicked(M m, int position) {
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Runs after a successful reply; finishRequest below runs from onUnhandled.
     */
    protected void finishRefresh() {
        this.mRefreshLayout.onComplete();
        this.refreshing = false;
    }

    protected void finishRequest() {
        this.mRefreshLayout.onComplete();
        this.refreshing = false;
    }

    protected void onItemLongClicked(M m, int position) {
    }

    /**
     * With no items the adapter gets state 7, and the full-screen network error shows if the
     * loading screen is used. With items the list stays, gets state 1 and load-more is disabled.
     * The spinner is left to onUnhandled.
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
     * Returning false skips the full-screen loading, no-data and network-error views.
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
