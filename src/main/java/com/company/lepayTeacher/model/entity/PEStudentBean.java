/*
 * Read-only student record with a name, class name, portrait and student id, all strings; with no
 * setters, a fresh instance reports null for each.
 */
package com.company.lepayTeacher.model.entity;

public class PEStudentBean {
    private String name;
    private String className;
    private String portrait;
    private String studentId;

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getStudentId() {
        return studentId;
    }
}
