/*
 * One teacher attendance record with int type and status codes, plus the place and time as
 * strings, read only through getters.
 */
package com.company.lepayTeacher.model.entity;

public class TeacherAttendanceDataModel {
    private int type;
    private int status;
    private String place;
    private String time;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getPlace() {
        return place;
    }

    public String getTime() {
        return time;
    }
}
