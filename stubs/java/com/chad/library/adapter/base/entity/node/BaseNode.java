// Stand-in for BaseRecyclerViewAdapterHelper's BaseNode: a tree node with its child nodes.
package com.chad.library.adapter.base.entity.node;

import java.util.List;

public abstract class BaseNode {
    public abstract List<BaseNode> getChildNode();
}
