/*
 * Top-level tree node that exposes its children through getChildNode and inherits its expand and
 * collapse state from BaseExpandNode. Both counts are stored exactly as given, and nothing checks
 * that selectDataNum stays at or below allDataNum.
 */
package com.company.lepayTeacher.model.entity.tree;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;

import java.util.List;

/**
 * A level-one row of a notice tree: a title with the number of selected items out of all items,
 * and its child rows.
 */
public class FirstNode extends BaseExpandNode {
    private List<BaseNode> childNode;
    private String title;
    private int allDataNum;
    private int selectDataNum;

    /**
     * childNode is kept by reference, not copied, so later changes to the caller's list show up
     * under this node.
     */
    public FirstNode(List<BaseNode> childNode, String title, int allDataNum, int selectDataNum) {
        this.childNode = childNode;
        this.title = title;
        this.allDataNum = allDataNum;
        this.selectDataNum = selectDataNum;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public String getTitle() {
        return title;
    }

    public int getAllDataNum() {
        return allDataNum;
    }

    public int getSelectDataNum() {
        return selectDataNum;
    }
}
