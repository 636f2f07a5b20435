package com.company.lepayTeacher.model.entity;

import java.util.List;

public class GeneralAttendanceEntity {
    private String className;
    private int classId;
    private int isSetDefault;
    private List<GeneralAttendanceEntity.TitleShowBean> titleShow;
    private int totalCount;
    private int hasAttend;
    private int notHasAttend;

    public String getClassName() {
        return className;
    }

    public int getClassId() {
        return classId;
    }

    public int getIsSetDefault() {
        return isSetDefault;
    }

    public List<GeneralAttendanceEntity.TitleShowBean> getTitleShow() {
        return titleShow;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getHasAttend() {
        return hasAttend;
    }

    public int getNotHasAttend() {
        return notHasAttend;
    }

    public void setIsSetDefault(int isSetDefault) {
        this.isSetDefault = isSetDefault;
    }

    public static class TitleShowBean {
        private String title;
        private String count;
        private String unit;

        public String getTitle() {
            return title;
        }

        public String getCount() {
            return count;
        }

        public String getUnit() {
            return unit;
        }
    }
}
