/*
 * Abstract mp4parser box base holding one int value, starting at 1, that callers can overwrite.
 */
package com.app.box;

import com.coremedia.iso.boxes.Box;
import com.googlecode.mp4parser.AbstractBox;

public abstract class FieldBox extends AbstractBox implements Box {

    protected int value = 1;

    protected FieldBox(String type) {
        super(type);
    }

    public void setValue(int value) {
        this.value = value;
    }
}
