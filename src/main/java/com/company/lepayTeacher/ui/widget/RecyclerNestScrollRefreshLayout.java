/*
 * Extends SwipeRefreshLayout with a load-more path. On layout it finds the first NestedScrollView
 * child and loads more when that view is scrolled down to its bottom. Pull-to-refresh and
 * load-more both go to one SuperRefreshLayoutListener. mIsOnLoading keeps them from overlapping
 * until the caller reports the end with onComplete or setOnLoading(false).
 */
package com.company.lepayTeacher.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh layout around a NestedScrollView that also asks for the next page when the content is
 * scrolled to its end.
 */
public class RecyclerNestScrollRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    public interface SuperRefreshLayoutListener {
        void onRefreshing();

        void onLoadMore();
    }

    private SuperRefreshLayoutListener listener;
    private NestedScrollView mScrollView;
    /**
     * True from the start of a load-more until the caller clears it; while set, pulls are
     * cancelled and further loads are refused.
     */
    private boolean mIsOnLoading = false;
    /**
     * The caller sets this to false when there are no more pages, which stops loadData.
     */
    private boolean mCanLoadMore = true;

    public RecyclerNestScrollRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerNestScrollRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The search runs on each layout only until a NestedScrollView has been found; after that
        // the stored view and its listener are kept.
        if (mScrollView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof NestedScrollView) {
                    mScrollView = (NestedScrollView) child;
                    mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            // Only downward scrolls that end with no room left below trigger a
                            // load; scrolling up at the bottom does not.
                            if (scrollY > oldScrollY && !v.canScrollVertically(1)) {
                                loadData();
                            }
                        }
                    });
                    break;
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull made while a load-more is running, or with no listener set, is cancelled at once
        // by stopping the spinner.
        if (listener != null && !mIsOnLoading) {
            listener.onRefreshing();
        } else {
            setRefreshing(false);
        }
    }

    /**
     * Package-private so RecyclerRefreshLayout in this package can call it from its own scroll
     * listener.
     */
    void loadData() {
        // Loads are refused during a refresh, so a refresh and a next-page load never run
        // together.
        if (listener != null && mCanLoadMore && !mIsOnLoading && !isRefreshing()) {
            setOnLoading(true);
            listener.onLoadMore();
        }
    }

    public void setOnLoading(boolean loading) {
        mIsOnLoading = loading;
        if (!loading) {
            setRefreshing(false);
        }
    }

    public void onComplete() {
        setOnLoading(false);
        setRefreshing(false);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
    }

    public void setSuperRefreshLayoutListener(SuperRefreshLayoutListener listener) {
        this.listener = listener;
    }
}
