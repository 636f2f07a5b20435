package com.company.lepayTeacher.model.entity;

public class PEStudentBean {
    private String name;
    private String className;
    private String portrait;

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    public String getPortrait() {
        return portrait;
    }
}
