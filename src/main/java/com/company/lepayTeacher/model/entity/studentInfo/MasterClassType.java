/*
 * Pairs a long class id with the class's full name; nothing here assigns either, so they stay 0
 * and null until filled from outside.
 */
package com.company.lepayTeacher.model.entity.studentInfo;

public class MasterClassType {
    private long classId;
    private String classFullName;

    public long getClassId() {
        return classId;
    }

    public String getClassFullName() {
        return classFullName;
    }
}
