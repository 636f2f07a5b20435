/*
 * Shared base for fragments that show a paged, pull-to-refresh list backed by a
 * BaseRecyclerAdapter. loadData starts a refresh through onSuperRefresh and onRefreshing.
 * onRefreshing records in ListCallback whether the refresh indicator is active, then calls
 * requestData, which subclasses override to send their request and report through callback. On
 * success ListCallback passes the detail list to setData, which replaces the items if the request
 * began during a refresh and appends them otherwise. setData then sets load-more, the adapter
 * state and the empty layout, while failures go through onRequestError.
 */
package com.company.lepayTeacher.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.model.api.ErrorCallback;
import com.company.lepayTeacher.model.entity.Result;
import com.company.lepayTeacher.ui.util.KeyboardUtil;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.RecyclerRefreshLayout;
import com.company.lepayTeacher.util.DividerItemDecoration;

import java.util.List;

import okhttp3.Headers;

/**
 * 列表展示界面基类
 */
public abstract class BaseListFragment<T extends BasePresenter, M> extends BaseFragment implements View
        .OnClickListener, BaseRecyclerAdapter.OnItemClickListener, RecyclerRefreshLayout.SuperRefreshLayoutListener {

    /**
     * True from onRefreshing until finishLoading or stopLoading runs; the load-more path does not
     * set it.
     */
    protected boolean loading;
    protected EmptyLayout emptyLayout;
    protected RecyclerView recyclerView;
    protected RecyclerRefreshLayout refreshLayout;

    /**
     * Expected items per page: in setData a response, or a whole adapter, holding fewer items than
     * this turns further load-more off.
     */
    protected int pageSize = 20;
    /**
     * Read only in initViews, so it must be set before the view is created for the divider to be
     * added.
     */
    protected boolean showDivider = false;
    protected ListCallback callback;
    protected BaseRecyclerAdapter<M> adapter;

    /**
     * Set when load-more is triggered while a refresh is running; setData then sends the deferred
     * page request once the refresh data has been applied.
     */
    boolean loadingMore = false;

    /**
     * Supplies the list adapter, which is bound to recyclerView and receives item clicks.
     */
    protected abstract BaseRecyclerAdapter<M> createAdapter();

    protected void onLazyInit() {

    }

    @Override
    protected void initData() {
        onLazyInit();
    }

    @Override
    protected void initView(View view) {
        initViews(view);
    }

    @Override
    protected void loadData() {
        onSuperRefresh();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_recycler_view;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        refreshLayout = (RecyclerRefreshLayout) view.findViewById(R.id.refreshLayout);
        emptyLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
        callback = new ListCallback(getActivity());

        // Keeps an adapter that a subclass assigned earlier; createAdapter is called only when
        // none exists.
        adapter = this.adapter == null ? this.createAdapter() : this.adapter;
        adapter.setState(5, false);

        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        if (this.showDivider) {
            recyclerView.addItemDecoration(new DividerItemDecoration(this.getContext(), 0, 2,
                    getResources().getColor(R.color.list_divide_line)));
        }
        recyclerView.setLayoutManager(this.createLayoutManager());

        // Hides the soft keyboard when the user starts dragging the list, provided some view
        // currently holds focus.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    if (getActivity().getCurrentFocus() != null) {
                        KeyboardUtil.hideSoftInput(getActivity().getCurrentFocus());
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Tapping the empty or error layout triggers onClick, which retries the request.
        emptyLayout.setOnLayoutClickListener(this);
        refreshLayout.setSuperRefreshLayoutListener(this);
        adapter.setState(5, false);
        refreshLayout.setColorSchemeResources(R.color.red_light, R.color.green_light, R.color.blue_light, R
                .color.orange_light);
    }

    /**
     * With shouldShowError true (the default), the list is hidden behind the loading layout and
     * the request starts at once; otherwise the empty layout is hidden and setRefreshing plus the
     * request are posted to refreshLayout, so they run after the current message instead of
     * immediately.
     */
    public void onSuperRefresh() {
        if (shouldShowError()) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            refreshLayout.setVisibility(View.GONE);
            refreshLayout.setRefreshing(true);
            onRefreshing();
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            refreshLayout.setVisibility(View.VISIBLE);
            refreshLayout.post(new Runnable() {
                @Override public void run() {
                    refreshLayout.setRefreshing(true);
                    onRefreshing();
                }
            });

        }
    }

    /**
     * Retry from the empty layout: shows loading again and repeats the refresh request without
     * setting the refresh indicator itself.
     */
    @Override
    public void onClick(View view) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        onRefreshing();
    }

    @Override
    public void onItemClick(int position, long id) {
        this.onItemSelected(adapter.getItem(position), position);
    }

    /**
     * The refresh state is captured before requestData so the response handler knows whether to
     * clear the list; loadingMore is reset so that a finished refresh does not chain a load-more.
     */
    @Override
    public void onRefreshing() {
        loading = true;
        loadingMore = false;
        this.callback.captureRefreshState();
        this.requestData();
    }

    @Override
    public void onLoadMore() {
        // While a refresh is running, the page request is not sent now: loadingMore marks it and
        // setData sends it after the refresh result is applied.
        if (refreshLayout.isRefreshing()) {
            this.adapter.setState(8, true);
            loadingMore = true;
        } else {
            // isRefreshing was just false here, so the captured state makes setData append the new
            // page instead of replacing the list.
            loadingMore = false;
            this.adapter.setState(refreshLayout.isRefreshing() ? 5 : 8, true);
            this.callback.captureRefreshState();
            this.requestData();
        }
    }

    protected void onItemSelected(M item, int position) {

    }

    protected void requestData() {

    }

    /**
     * With an empty adapter the failure shows as adapter state 7 and, if shouldShowError, as the
     * network error layout; with items already loaded they stay visible, the adapter moves to
     * state 1 and load-more is turned off. Neither branch ends the refresh indicator or resets
     * loading.
     */
    protected void onRequestError() {
        if (this.adapter.getItems().size() == 0) {
            this.adapter.setState(7, true);
            if (shouldShowError()) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        } else {
            this.adapter.setState(1, true);
            refreshLayout.setCanLoadMore(false);
        }
    }

    protected boolean shouldShowError() {
        return true;
    }

    protected void onDataReceived(Result<List<M>> result) {

    }

    /**
     * isNeedClear is the refresh state captured when the request started. Example with pageSize
     * 20: a refresh returning 12 items clears the adapter, turns load-more on and then off again
     * since 12 < 20, and sets state 5. Appending a page of 20 to 20 existing items with
     * loadingMore false leaves load-more on and also sets state 5.
     */
    protected void setData(List<M> list, boolean isNeedClear) {

        if (isNeedClear) {
            adapter.clear();
            adapter.addAll(list);
            refreshLayout.setCanLoadMore(true);
        } else {
            this.adapter.addAll(list);
        }

        if(list!=null && list.size() < pageSize){
            refreshLayout.setCanLoadMore(false);
        }
        if (this.adapter.getCount() < pageSize) {
            refreshLayout.setCanLoadMore(false);
            this.adapter.setState(5, true);
        } else if (loadingMore) {
            this.adapter.setState(list == null || list.size() < pageSize ? 1 : 2, true);
            loadingMore = false;
            refreshLayout.postDelayed(new Runnable() {
                @Override public void run() {
                    callback.captureRefreshState();
                    requestData();
                }
            }, 100);
        } else {
            this.adapter.setState(list == null || list.size() < pageSize ? 1 : 5, true);
        }
        // The empty layout is hidden whenever the adapter has items; with none, the no-data layout
        // appears only if shouldShowError.
        if (this.adapter.getItems().size() > 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            refreshLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setErrorType(this.shouldShowError() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
        }
    }

    /**
     * Returns the host activity, which is null while the fragment is not attached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Ends the refresh indicator through onComplete and clears loading; called after each
     * successful result.
     */
    protected void finishLoading() {
        this.refreshLayout.onComplete();
        this.loading = false;
    }

    /**
     * Same effect as finishLoading; ListCallback calls it from onUnhandled.
     */
    protected void stopLoading() {
        this.refreshLayout.onComplete();
        this.loading = false;
    }

    /**
     * Request callback bound to this fragment; initViews creates one instance, which is reused for
     * every request.
     */
    public class ListCallback extends ErrorCallback<Result<List<M>>> {
        /**
         * Whether the current request started during a refresh. captureRefreshState sets it before
         * each request, and it reaches setData as isNeedClear, so a pull-to-refresh replaces the
         * list and a load-more appends to it.
         */
        private boolean refreshing = false;

        public ListCallback(Activity activity) {
            super(activity);
        }

        public void captureRefreshState() {
            this.refreshing = refreshLayout.isRefreshing();
        }

        public void setRefreshing(boolean refreshing) {
            this.refreshing = refreshing;
        }


        /**
         * Passes the whole result to onDataReceived first, then applies its detail list and ends
         * loading.
         */
        @Override
        public boolean onResultSuccess(int requestCode, Headers response, Result<List<M>> data) {
            onDataReceived(data);
            setData(data.getDetail(), refreshing);
            finishLoading();
            return false;
        }

        /**
         * Cancellation and each error handler below report through onRequestError before any
         * base-class handling.
         */
        @Override
        public boolean onCancelled() {
            BaseListFragment.this.onRequestError();
            return true;
        }

        @Override
        public boolean handleTokenExpired(int requestCode, Headers response, Result.Error error) {
            BaseListFragment.this.onRequestError();
            return super.handleTokenExpired(requestCode, response, error);
        }

        @Override
        public boolean handleGeneralError(int requestCode, Headers response, Result.Error error) {
            BaseListFragment.this.onRequestError();
            return super.handleGeneralError(requestCode, response, error);
        }

        @Override
        public boolean onRequestFailed(Throwable throwable, Result.Error error) {
            BaseListFragment.this.onRequestError();
            return super.onRequestFailed(throwable, error);
        }

        @Override
        public void onUnhandled() {
            stopLoading();
        }
    }

}
