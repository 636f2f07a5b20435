/*
 * Adds a text footer to a ListView and drives paging from its own scroll listener. When the list
 * reaches its last row in the idle state, it switches to loading and calls the listener once. The
 * caller runs the rest of the cycle: it sets idle after a page that may have more, no-more at the
 * end, or error on failure, after which a tap on the footer retries. The state field is the only
 * guard against repeated requests, so state must change only through setState.
 */
package com.company.lepayTeacher.ui.viewholder;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Footer under a paged ListView: when the list is scrolled to its end while more pages may
 * follow, it shows "loading" and asks its listener for the next page.
 * States: 0 hidden, 1 loading, 2 no more, 3 more may follow, 4 load failed (tap to retry).
 */
public class LoadMoreFooter {
    public static final int STATE_HIDDEN = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_NO_MORE = 2;
    public static final int STATE_IDLE = 3;
    public static final int STATE_ERROR = 4;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private final TextView footerView;
    private final LoadMoreListener listener;
    private int state = STATE_HIDDEN;

    public LoadMoreFooter(Context context, ListView listView, LoadMoreListener listener) {
        this.listener = listener;
        footerView = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        footerView.setPadding(pad, pad, pad, pad);
        footerView.setGravity(Gravity.CENTER);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_ERROR) {
                    loadMore();
                }
            }
        });
        // Passing null data and false keeps the footer from being selectable as a list item; the
        // click listener set on the view itself still fires.
        listView.addFooterView(footerView, null, false);
        // This replaces any scroll listener set on the list before, so the list keeps only this
        // one.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll fires many times during one scroll, so only the idle state lets a
                // request through. The footer counts in totalItemCount: with 20 rows plus the
                // footer, firstVisibleItem 12 and visibleItemCount 9 give 21 >= 21, which triggers
                // loading.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && state == STATE_IDLE) {
                    loadMore();
                }
            }
        });
        // Starts hidden, so an empty list shows no footer until the caller sets a state.
        setState(STATE_HIDDEN);
    }

    private void loadMore() {
        // The state changes before the listener runs, so a scroll event during the listener's work
        // finds loading and does not ask again.
        setState(STATE_LOADING);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        // Only state 0 hides the footer. Any other value, including an unknown one, shows it, with
        // one of the texts below or an empty text.
        footerView.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
        switch (state) {
            case STATE_LOADING:
                footerView.setText("正在加载…");
                break;
            case STATE_NO_MORE:
                footerView.setText("没有更多了");
                break;
            case STATE_IDLE:
                footerView.setText("上拉加载更多");
                break;
            case STATE_ERROR:
                footerView.setText("加载失败，点击重试");
                break;
            default:
                footerView.setText("");
                break;
        }
    }
}
