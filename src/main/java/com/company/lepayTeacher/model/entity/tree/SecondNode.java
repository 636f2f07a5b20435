package com.company.lepayTeacher.model.entity.tree;

import com.chad.library.adapter.base.d.a.b;

import java.util.List;

/**
 * A level-two row of a notice tree: a title and the entity it stands for.
 */
public class SecondNode extends b {
    private String title;
    private Object data;

    public SecondNode(String title, Object data) {
        this.title = title;
        this.data = data;
    }

    @Override
    public List<b> getChildNode() {
        return null;
    }

    public String getTitle() {
        return title;
    }

    public Object getData() {
        return data;
    }
}
