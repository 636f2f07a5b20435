/*
 * One approver on a teacher leave request: person id, name, portrait, the int step number of the
 * approval, an int status, the examine time as a string and a reason. The class does not order
 * approvers by stepNum, so a caller that needs them in order must sort them itself.
 */
package com.company.lepayTeacher.model.entity;

public class TeacherLeaveExaminePersonBean {
    private String personId;
    private String name;
    private String portrait;
    private int stepNum;
    private int status;
    private String examineTime;
    private String reason;

    public String getPersonId() {
        return personId;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getStepNum() {
        return stepNum;
    }

    public int getStatus() {
        return status;
    }

    public String getExamineTime() {
        return examineTime;
    }

    public String getReason() {
        return reason;
    }
}
