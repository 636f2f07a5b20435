package com.company.lepayTeacher.model.entity;

/**
 * Pairs an int typeId with an int status, both read-only.
 */
public class NotifyStatus {
    private int typeId;
    private int status;

    public int getTypeId() {
        return typeId;
    }

    public int getStatus() {
        return status;
    }
}
