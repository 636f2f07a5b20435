/*
 * Binds the three list views of a BaseRecyclerViewActivity from an inflated view tree by resource
 * ID and releases them on unbind. The constructor assigns the refresh layout, recycler view and
 * error layout fields. unbind nulls those fields and the target, so calling it again throws.
 */
package com.company.lepayTeacher.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.RecyclerRefreshLayout;

public class BaseRecyclerViewActivity_ViewBinding implements Unbinder {
    private BaseRecyclerViewActivity target;

    public BaseRecyclerViewActivity_ViewBinding(final BaseRecyclerViewActivity target, View source) {
        this.target = target;
        // Each lookup throws if the ID is missing or the view's type does not match; the quoted
        // field name is only used in that message.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.base_refreshLayout, "field 'mRefreshLayout'", RecyclerRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.base_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        BaseRecyclerViewActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mRefreshLayout = null;
            target.mRecyclerView = null;
            target.mErrorLayout = null;
            return;
        }
        // Only reached when unbind has already cleared the target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
