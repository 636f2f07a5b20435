/*
 * Binds the three list views of a BaseSwipeRecyclerViewActivity from an inflated view tree by
 * resource ID and clears them on unbind. The recycler view is looked up as a SwipeRecyclerView to
 * match the activity's field type. unbind nulls the three fields and the target, so a repeated
 * call throws.
 */
package com.company.lepayTeacher.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.RecyclerRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BaseSwipeRecyclerViewActivity_ViewBinding implements Unbinder {
    private BaseSwipeRecyclerViewActivity target;

    public BaseSwipeRecyclerViewActivity_ViewBinding(final BaseSwipeRecyclerViewActivity target, View source) {
        this.target = target;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.base_refreshLayout, "field 'mRefreshLayout'", RecyclerRefreshLayout.class);
        // Throws if the view under this ID is missing or is not a SwipeRecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.base_recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        BaseSwipeRecyclerViewActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mRefreshLayout = null;
            target.mRecyclerView = null;
            target.mErrorLayout = null;
            return;
        }
        // Only reached when the bindings were already cleared by an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
