package com.company.lepayTeacher.model.entity;

public class MessageCenter {
    private int message_id;
    private String typeName;
    private int message_type;
    private String time;
    private String pushTime;
    private int icon;
    private boolean read;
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

    public int getIcon() {
        return icon;
    }

    public boolean isRead() {
        return read;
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
