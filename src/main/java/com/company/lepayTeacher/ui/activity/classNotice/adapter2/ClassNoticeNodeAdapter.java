/*
 * Tree adapter that registers the two row providers and maps each node to view type 1 or 2. The
 * library uses that type to send FirstNode rows to FirstNodeProvider and SecondNode rows to
 * SecondNodeProvider.
 */
package com.company.lepayTeacher.ui.activity.classNotice.adapter2;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.company.lepayTeacher.model.entity.tree.FirstNode;
import com.company.lepayTeacher.model.entity.tree.SecondNode;
import com.company.lepayTeacher.ui.activity.classNotice.adapter.provider.FirstNodeProvider;
import com.company.lepayTeacher.ui.activity.classNotice.adapter.provider.SecondNodeProvider;

import java.util.List;

public class ClassNoticeNodeAdapter extends BaseNodeAdapter {

    public ClassNoticeNodeAdapter() {
        addNodeProvider(new FirstNodeProvider());
        addNodeProvider(new SecondNodeProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // The position indexes the flattened list of currently visible nodes, not the tree.
        BaseNode item = data.get(position);
        if (item instanceof FirstNode) {
            return 1;
        } else if (item instanceof SecondNode) {
            return 2;
        }
        // Any other node type gets -1, which no registered provider claims.
        return -1;
    }

}
