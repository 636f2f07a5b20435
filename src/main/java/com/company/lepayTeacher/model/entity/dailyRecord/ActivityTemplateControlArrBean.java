/*
 * One option with a name and an int isSelected that code can change; the values isSelected may
 * take are not defined here.
 */
package com.company.lepayTeacher.model.entity.dailyRecord;

public class ActivityTemplateControlArrBean {
    private String name;
    private int isSelected;

    public String getName() {
        return name;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
