/*
 * Binds the three list views of a BaseRecyclerNestViewActivity from an inflated view tree by
 * resource ID, then clears them again on unbind. The constructor fills the activity's refresh
 * layout, recycler view and error layout fields. unbind nulls those fields and its own target
 * reference, so a second call throws instead of running twice.
 */
package com.company.lepayTeacher.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.company.lepayTeacher.R;
import com.company.lepayTeacher.ui.widget.EmptyLayout;
import com.company.lepayTeacher.ui.widget.RecyclerNestScrollRefreshLayout;

public class BaseRecyclerNestViewActivity_ViewBinding implements Unbinder {
    private BaseRecyclerNestViewActivity target;

    public BaseRecyclerNestViewActivity_ViewBinding(final BaseRecyclerNestViewActivity target, View source) {
        this.target = target;
        // Each lookup throws at bind time if the ID is missing or the view has another type; the
        // quoted field name only labels that error message.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.base_refreshLayout, "field 'mRefreshLayout'", RecyclerNestScrollRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.base_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        BaseRecyclerNestViewActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mRefreshLayout = null;
            target.mRecyclerView = null;
            target.mErrorLayout = null;
            return;
        }
        // Reached only when target is already null, meaning unbind has run before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
