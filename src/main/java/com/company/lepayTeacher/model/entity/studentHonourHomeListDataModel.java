/*
 * Carries one honour record for a list row: student, class, award title and issuer, publisher,
 * creation time, an image list, ids and two permission flags. Only canExamine and status have
 * setters, so they are the only fields the app can change on a loaded record without reloading it.
 * Every other field keeps the value filled in from outside, or its Java default (null, false, 0).
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class studentHonourHomeListDataModel {
    private String portrait;
    private String studentName;
    private String className;
    private String title;
    private String awardOrg;
    private boolean canDelete;
    private String publisherName;
    private String createTime;
    private boolean canExamine;
    /**
     * An int code with no meaning defined here; setStatus overwrites it directly with no check on
     * the value.
     */
    private int status;
    private List<String> imgs;
    private String recordId;
    private String studentId;

    public String getPortrait() {
        return portrait;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getClassName() {
        return className;
    }

    public String getTitle() {
        return title;
    }

    public String getAwardOrg() {
        return awardOrg;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isCanExamine() {
        return canExamine;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setCanExamine(boolean canExamine) {
        this.canExamine = canExamine;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
