package com.company.lepayTeacher.model.entity;

/**
 * Holds a boolean status and a desc string, both read-only.
 */
public class Open {
    private boolean status;
    private String desc;

    public boolean isStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
