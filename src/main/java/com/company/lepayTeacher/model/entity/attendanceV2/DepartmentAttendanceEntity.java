/*
 * Carries attendance figures for one department, with the same counts and rates as the class-level
 * entity but keyed by a long department id and name; every member is a plain accessor.
 */
package com.company.lepayTeacher.model.entity.attendanceV2;

public class DepartmentAttendanceEntity {
    private long departmentId;
    private String departmentName;
    /**
     * totalNumber, dueNumber and actualNumber start at zero, and this class never relates them to
     * each other, so any ordering between them is up to whoever sets them.
     */
    private int totalNumber;
    private int dueNumber;
    private int actualNumber;
    /**
     * The float rates are not derived from the counts here, so a rate read back is the value from
     * the last setter call, or 0.0 if no setter was called.
     */
    private float attendRate;
    private float sickLeaveRate;
    private float absenceLeaveRate;

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getDueNumber() {
        return dueNumber;
    }

    public void setDueNumber(int dueNumber) {
        this.dueNumber = dueNumber;
    }

    public int getActualNumber() {
        return actualNumber;
    }

    public void setActualNumber(int actualNumber) {
        this.actualNumber = actualNumber;
    }

    public float getAttendRate() {
        return attendRate;
    }

    public void setAttendRate(float attendRate) {
        this.attendRate = attendRate;
    }

    public float getSickLeaveRate() {
        return sickLeaveRate;
    }

    public void setSickLeaveRate(float sickLeaveRate) {
        this.sickLeaveRate = sickLeaveRate;
    }

    public float getAbsenceLeaveRate() {
        return absenceLeaveRate;
    }

    public void setAbsenceLeaveRate(float absenceLeaveRate) {
        this.absenceLeaveRate = absenceLeaveRate;
    }
}
