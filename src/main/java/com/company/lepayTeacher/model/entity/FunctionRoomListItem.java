/*
 * Read-only list row for a function-room application: int id and status, applicant name, portrait,
 * room name, apply time and reason. applyTime is a String here, while FunctionRoomDetail stores
 * its applyTime as an int.
 */
package com.company.lepayTeacher.model.entity;

public class FunctionRoomListItem {
    private int id;
    private String applyPerson;
    private String portrait;
    private String classroomName;
    private String applyTime;
    private int status;
    private String reason;

    public int getId() {
        return id;
    }

    public String getApplyPerson() {
        return applyPerson;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }
}
