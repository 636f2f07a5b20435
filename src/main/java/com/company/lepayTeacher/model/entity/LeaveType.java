package com.company.lepayTeacher.model.entity;

/**
 * Pairs a leave type name with its id, and the id is kept as a String.
 */
public class LeaveType {
    private String typeName;
    private String typeId;

    public String getTypeName() {
        return typeName;
    }

    public String getTypeId() {
        return typeId;
    }
}
