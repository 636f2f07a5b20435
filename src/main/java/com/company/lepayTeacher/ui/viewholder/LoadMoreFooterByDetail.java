/*
 * Reuses LoadMoreFooter unchanged and adds listener type names plus setFooterState, which only
 * forwards to setState. Both interfaces extend LoadMoreListener, so either kind of callback can be
 * passed to the constructor.
 */
package com.company.lepayTeacher.ui.viewholder;

import android.content.Context;
import android.widget.ListView;

/**
 * The load-more footer of the charge detail lists; states as in LoadMoreFooter
 * (0 hidden, 1 loading, 2 no more, 3 more may follow, 4 load failed).
 */
public class LoadMoreFooterByDetail extends LoadMoreFooter {

    public interface OnLoadMoreListener extends LoadMoreListener {
    }

    public interface LoadMoreCallback extends OnLoadMoreListener {
    }

    public LoadMoreFooterByDetail(Context context, ListView listView, OnLoadMoreListener listener) {
        super(context, listView, listener);
    }

    public void setFooterState(int state) {
        setState(state);
    }
}
