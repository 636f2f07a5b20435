/*
 * Two-level grouping for a notification index. Each instance has a type, type name, count and list
 * of ListBean items, and each item carries its own type, type name, count, read flag and message
 * fields. The outer level is read-only, but an item's count, type, typeName and sectionStatus can
 * be rewritten. Callers can therefore relabel or recount items, or set their section state,
 * without rebuilding them.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class NotificationMainIndex {
    private int type;
    private String typeName;
    private int count;
    private List<NotificationMainIndex.ListBean> list;

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getCount() {
        return count;
    }

    public List<NotificationMainIndex.ListBean> getList() {
        return list;
    }

    /**
     * A static nested class, so items exist without an enclosing index. The remaining fields,
     * including messageId and isRead, have no setters.
     */
    public static class ListBean {
        private int sectionStatus;
        private int type;
        private int messageId;
        private String title;
        private String description;
        private String time;
        private String typeName;
        private int count;
        private int isRead;
        private String icon;

        public int getSectionStatus() {
            return sectionStatus;
        }

        public int getType() {
            return type;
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

        public String getTime() {
            return time;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getCount() {
            return count;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getIcon() {
            return icon;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setSectionStatus(int sectionStatus) {
            this.sectionStatus = sectionStatus;
        }
    }
}
