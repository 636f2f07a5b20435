/*
 * Name and value pair for one row, with a header flag. All three fields have setters, so code can
 * build rows itself, not only parse them.
 */
package com.company.lepayTeacher.model.entity.achieve;

public class AchieveDetailItem {
    private String itemName;
    private String itemValue;
    private boolean header;

    public String getItemName() {
        return itemName;
    }

    public String getItemValue() {
        return itemValue;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }
}
