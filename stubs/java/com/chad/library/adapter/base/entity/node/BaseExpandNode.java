// Stand-in for BaseRecyclerViewAdapterHelper: a tree node whose children show only while it is expanded.
package com.chad.library.adapter.base.entity.node;

import com.chad.library.adapter.base.d.a.b;

public abstract class BaseExpandNode extends b {
    private boolean expanded = true;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
