/*
 * Notification list item with an id, title, description, push time as a long, read flag, show
 * style and icon. Only isRead and selected have setters, so callers can change just those two
 * after the item is filled; everything else is read-only.
 */
package com.company.lepayTeacher.model.entity;

public class NewNotificationItem {
    private boolean selected;
    private int messageId;
    private String title;
    private String description;
    private long pushTime;
    private int isRead;
    private int showStyle;
    private String icon;

    public boolean isSelected() {
        return selected;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public long getPushTime() {
        return pushTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getShowStyle() {
        return showStyle;
    }

    public String getIcon() {
        return icon;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
