package com.company.lepayTeacher.ui.activity.classNotice.adapter2;

import com.chad.library.adapter.base.b_2;
import com.company.lepayTeacher.model.entity.tree.FirstNode;
import com.company.lepayTeacher.model.entity.tree.SecondNode;
import com.company.lepayTeacher.ui.activity.classNotice.adapter.provider.FirstNodeProvider;
import com.company.lepayTeacher.ui.activity.classNotice.adapter.provider.SecondNodeProvider;

import java.util.List;

/**
 * Tree adapter for class notices: level-one nodes are FirstNode rows, level-two nodes are
 * SecondNode rows, each drawn by its own provider.
 */
public class ClassNoticeNodeAdapter extends b_2 {

    public ClassNoticeNodeAdapter() {
        a(new FirstNodeProvider());
        a(new SecondNodeProvider());
    }

    @Override
    protected int a(List<? extends com.chad.library.adapter.base.d.a.b> data, int position) {
        com.chad.library.adapter.base.d.a.b item = data.get(position);
        if (item instanceof FirstNode) {
            return 1;
        } else if (item instanceof SecondNode) {
            return 2;
        }
        return -1;
    }

}
