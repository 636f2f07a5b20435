/*
 * Abstract fragment base holding the same page size, divider flag and load-more flag as
 * BaseListFragment, with getContext returning the host activity; the listener interfaces are left
 * for subclasses to implement.
 */
package com.company.lepayTeacher.base;

import android.content.Context;
import android.view.View;

import com.company.lepayTeacher.ui.widget.RecyclerRefreshLayout;

public abstract class BasePagedFragment<T extends BasePresenter, M>
        extends BaseFragment
        implements
                View.OnClickListener,
                BaseRecyclerAdapter.OnItemClickListener,
                RecyclerRefreshLayout.SuperRefreshLayoutListener{

    protected int pageSize = 20;
    protected boolean showDivider = false;
    
    boolean loadingMore = false;

    @Override
    public Context getContext() {
        return getActivity();
    }
}
