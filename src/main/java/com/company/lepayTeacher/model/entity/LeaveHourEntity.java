package com.company.lepayTeacher.model.entity;

/**
 * Holds a hasRule int and a float hours value, both read-only with no setters.
 */
public class LeaveHourEntity {
    private int hasRule;
    private float hours;

    public int getHasRule() {
        return hasRule;
    }

    public float getHours() {
        return hours;
    }
}
