/*
 * Holds one comment entry with its id, author role name, a self flag and a type, plus a list of
 * contentsBean items. Each item carries text, a list of image strings and first/last flags. Only
 * the nested items have setters. Through them a caller can give each item an id, roleName, self
 * flag and type, and mark which item opens and which closes the group.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class technologyMuseumPensonalCommentListModel {
    private List<technologyMuseumPensonalCommentListModel.contentsBean> contents;
    private int id;
    private String roleName;
    private boolean self;
    private String type;

    public static class contentsBean {
        private boolean isfrist;
        private boolean isfooter;
        private String type;
        private String content;
        private List<String> images;
        private int id;
        private String roleName;
        private boolean self;

        /**
         * isfrist and isfooter both start false and change only through setIsfrist and
         * setIsfooter.
         */
        public boolean isIsfrist() {
            return isfrist;
        }

        public boolean isIsfooter() {
            return isfooter;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        /**
         * Returns the list field itself, not a copy, so it may be null when no images were filled
         * in.
         */
        public List<String> getImages() {
            return images;
        }

        public void setIsfrist(boolean isfrist) {
            this.isfrist = isfrist;
        }

        public void setIsfooter(boolean isfooter) {
            this.isfooter = isfooter;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setSelf(boolean self) {
            this.self = self;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public List<technologyMuseumPensonalCommentListModel.contentsBean> getContents() {
        return contents;
    }

    public int getId() {
        return id;
    }

    public String getRoleName() {
        return roleName;
    }

    public boolean isSelf() {
        return self;
    }

    public String getType() {
        return type;
    }
}
