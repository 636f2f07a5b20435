/*
 * Read-only summary row for one leave request: id, status, applicant name and portrait, apply time
 * as a string, type name and reason. Nothing inside the class assigns a field, so unset values
 * stay 0 or null.
 */
package com.company.lepayTeacher.model.entity;

public class LeaveEntity {
    private int leaveId;
    private int status;
    private String applyPersonName;
    private String applyTime;
    private String typeName;
    private String reason;
    private String portrait;

    public int getLeaveId() {
        return leaveId;
    }

    public int getStatus() {
        return status;
    }

    public String getApplyPersonName() {
        return applyPersonName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getReason() {
        return reason;
    }

    public String getPortrait() {
        return portrait;
    }
}
