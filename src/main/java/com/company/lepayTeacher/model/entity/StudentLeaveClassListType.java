/*
 * Class choice for a student leave list, pairing a class name with a string class id.
 */
package com.company.lepayTeacher.model.entity;

public class StudentLeaveClassListType {
    private String className;
    private String classId;

    public String getClassName() {
        return className;
    }

    public String getClassId() {
        return classId;
    }
}
