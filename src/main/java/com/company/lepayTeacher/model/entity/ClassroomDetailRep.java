/*
 * Read-only detail of a room application, reusing LeaveDetailRep.ExamineName for both its examiner
 * list and its copy list, alongside status, reason, class name, String times, applicant mobile and
 * applicant name.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class ClassroomDetailRep {
    /**
     * Either list may be null when it was never assigned.
     */
    private List<LeaveDetailRep.ExamineName> examinePerson;
    private List<LeaveDetailRep.ExamineName> copyPerson;
    private int status;
    private String reason;
    private String className;
    private String startTime;
    private String endTime;
    private String applyMobile;
    private String rUserId;
    private String applyPerson;
    private String applyTime;

    public List<LeaveDetailRep.ExamineName> getExaminePerson() {
        return examinePerson;
    }

    public List<LeaveDetailRep.ExamineName> getCopyPerson() {
        return copyPerson;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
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

    public String getApplyMobile() {
        return applyMobile;
    }

    /**
     * The getter is spelled getrUserId with a lowercase r, matching the rUserId field, so callers
     * must use that exact name.
     */
    public String getrUserId() {
        return rUserId;
    }

    public String getApplyPerson() {
        return applyPerson;
    }

    public String getApplyTime() {
        return applyTime;
    }
}
