/*
 * Leaf node for the second tree level: getChildNode always returns null, so it never has children.
 * data holds whatever object the caller attached, and whoever reads it must cast it back.
 */
package com.company.lepayTeacher.model.entity.tree;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A level-two row of a notice tree: a title and the entity it stands for.
 */
public class SecondNode extends BaseNode {
    private String title;
    private Object data;

    public SecondNode(String title, Object data) {
        this.title = title;
        this.data = data;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getTitle() {
        return title;
    }

    public Object getData() {
        return data;
    }
}
