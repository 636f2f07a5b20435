/*
 * Holds one activity type, its id, name and an activity id, together with a list of nested
 * activityBeans rows that carry per-activity display strings. Read and comment counts and publish
 * times are plain strings, not numbers. The nested setters let a caller retag a row's type and
 * mark it as the first or last row of its group. Nothing in this class sets those flags itself.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class technologyMuseumHomeListModel {
    /**
     * The getter returns this list itself, not a copy, so changes made through it alter this
     * model. The list may be null if it was never filled.
     */
    private List<technologyMuseumHomeListModel.activityBeans> activity;
    private int typeId;
    private String typeName;
    private int activityId;

    public List<technologyMuseumHomeListModel.activityBeans> getActivity() {
        return activity;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getActivityId() {
        return activityId;
    }

    /**
     * One activity row. ishead and isfoot start false and stay false until setIshead or setIsfoot
     * is called.
     */
    public static class activityBeans {
        private String typeName;
        private int typeId;
        private int activityId;
        private boolean ishead;
        private boolean isfoot;
        private String personName;
        private String name;
        private String readNum;
        private String commentNum;
        private String publishTime;

        public String getTypeName() {
            return typeName;
        }

        public int getTypeId() {
            return typeId;
        }

        public int getActivityId() {
            return activityId;
        }

        public boolean isIshead() {
            return ishead;
        }

        public boolean isIsfoot() {
            return isfoot;
        }

        public String getPersonName() {
            return personName;
        }

        public String getName() {
            return name;
        }

        public String getReadNum() {
            return readNum;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public String getPublishTime() {
            return publishTime;
        }

        /**
         * typeName, typeId, ishead and isfoot are the only row fields with setters; activityId and
         * the display strings cannot be changed through this class.
         */
        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setIshead(boolean ishead) {
            this.ishead = ishead;
        }

        public void setIsfoot(boolean isfoot) {
            this.isfoot = isfoot;
        }
    }
}
