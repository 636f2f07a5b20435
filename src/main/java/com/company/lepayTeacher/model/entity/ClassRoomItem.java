/*
 * Serializable, read-only list entry for a room application: an int status, id, applicant name,
 * reason, portrait, class name, and start, end and apply times. All three times are Strings, so
 * any formatting or comparison has to parse them first.
 */
package com.company.lepayTeacher.model.entity;

import java.io.Serializable;

public class ClassRoomItem implements Serializable {
    private int status;
    private String id;
    private String applyPerson;
    private String reason;
    private String portrait;
    private String className;
    private String startTime;
    private String endTime;
    private String applyTime;

    public int getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public String getApplyPerson() {
        return applyPerson;
    }

    public String getReason() {
        return reason;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getClassName() {
        return className;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getApplyTime() {
        return applyTime;
    }
}
