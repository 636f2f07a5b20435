/*
 * One visitor request row: creation and visit times and the visitor's name and phone as text, an
 * int status and an int recordId.
 */
package com.company.lepayTeacher.model.entity;

public class applyForVisitorsListDataModel {
    private String createTime;
    private String visitTime;
    private String visitorName;
    private String visitorTel;
    private int status;
    private int recordId;

    public String getCreateTime() {
        return createTime;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public String getVisitorTel() {
        return visitorTel;
    }

    public int getStatus() {
        return status;
    }

    public int getRecordId() {
        return recordId;
    }

    /**
     * status is the only settable field, so code can change a row's status in place; the other
     * five fields stay as parsed.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
