// Stand-in for BaseRecyclerViewAdapterHelper: a tree node (BaseNode) with its child nodes.
package com.chad.library.adapter.base.d.a;

import java.util.List;

public abstract class b {
    public abstract List<b> getChildNode();
}
