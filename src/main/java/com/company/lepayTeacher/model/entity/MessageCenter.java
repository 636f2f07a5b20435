/*
 * Entry in a message list carrying an id, type, times, icon, content and read state. Only the read
 * state and the selected flag can change after creation, through setIsRead and setSelected.
 * selected is the only boolean field and defaults to false.
 */
package com.company.lepayTeacher.model.entity;

public class MessageCenter {
    private int message_id;
    private String typeName;
    private int message_type;
    private String time;
    private String pushTime;
    private String icon;
    private int isRead;
    private String content;
    private boolean selected;

    public int getMessage_id() {
        return message_id;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getMessage_type() {
        return message_type;
    }

    public String getTime() {
        return time;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns the stored int unchanged, and setIsRead is the only way to change it from outside
     * the class.
     */
    public int isRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
