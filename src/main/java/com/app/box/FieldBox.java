package com.app.box;

import com.googlecode.mp4parser.b_2;

public abstract class FieldBox extends b_2 implements Box {

    /**
     * Starts at 1 until setValue is called.
     */
    protected int value = 1;

    protected FieldBox(String type) {
        super(type);
    }

    public void setValue(int value) {
        this.value = value;
    }
}
