package com.company.lepayTeacher.model.entity;

/**
 * Read-only record of one locker access: the locker name-number string, an int type, a mark and a
 * time string.
 */
public class LockersAccessRecord {
    private String lockerNameNumber;
    private int type;
    private String mark;
    private String time;

    public String getLockerNameNumber() {
        return lockerNameNumber;
    }

    public int getType() {
        return type;
    }

    public String getMark() {
        return mark;
    }

    public String getTime() {
        return time;
    }
}
