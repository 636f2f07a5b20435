/*
 * A display name paired with an untyped value and a selection flag that can change after
 * construction.
 */
package com.company.lepayTeacher.ui.activity.accidents.b;

public class SelectableItem {
    private String name;
    /**
     * Stored as Object, so callers must cast it back to whatever type they put in.
     */
    private Object value;
    private boolean selected = false;

    public SelectableItem(String name, Object value,boolean selected) {
        this.name = name;
        this.value = value;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Object getValue() {
        return value;
    }
}
