/*
 * Read-only attendance row per student: a long personId, a name, and hasLeave and status as int
 * codes that are not defined here.
 */
package com.company.lepayTeacher.model.entity.attendanceV2;

public class ClassStudentAttendanceEntity {
    private long personId;
    private String personName;
    private int hasLeave;
    private int status;

    public long getPersonId() {
        return personId;
    }

    public String getPersonName() {
        return personName;
    }

    public int getHasLeave() {
        return hasLeave;
    }

    public int getStatus() {
        return status;
    }
}
