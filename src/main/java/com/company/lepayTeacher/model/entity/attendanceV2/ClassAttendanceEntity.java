/*
 * Carries attendance figures for one class: a long id and a name, three integer head counts and
 * three float rates, each read and written through a matching getter and setter with no checks.
 */
package com.company.lepayTeacher.model.entity.attendanceV2;

public class ClassAttendanceEntity {
    private long classId;
    private String className;
    /**
     * The three counts are independent fields, and no method here checks that actualNumber stays
     * within dueNumber or totalNumber, so whoever fills them decides that consistency.
     */
    private int totalNumber;
    private int dueNumber;
    private int actualNumber;
    /**
     * The rates are stored exactly as set and are never recomputed from the counts, so after
     * changing a count the caller must also set the matching rate.
     */
    private float attendRate;
    private float sickLeaveRate;
    private float absenceLeaveRate;

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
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
