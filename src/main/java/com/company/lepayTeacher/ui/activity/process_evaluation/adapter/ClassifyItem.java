/*
 * Plain data holder for one label: an int value, a display name, and a checked flag that
 * DragGridAdapter reads in edit mode to decide whether a tapped label may be removed.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation.adapter;

public class ClassifyItem {
    private int value;
    private String name;
    private boolean checked;    // 是否删除


    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
