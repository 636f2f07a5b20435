/*
 * A name paired with a checked flag for selection lists. The name is fixed at construction, while
 * checked can be changed afterwards.
 */
package com.company.lepayTeacher.ui.activity.classNotice.entity;

public class SelectableItem {

    private String name;
    private boolean checked=false;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    /**
     * The only constructor, so checked always starts at the value given here.
     */
    public SelectableItem(String name,boolean checked){
        this.checked = checked;
        this.name=name;
    }
}
