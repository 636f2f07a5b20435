/*
 * Read-only class id and name; with nothing assigning them, they stay 0 and null unless set
 * reflectively.
 */
package com.company.lepayTeacher.model.entity;

public class UserClassListMode {
    private int classId;
    private String className;

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }
}
