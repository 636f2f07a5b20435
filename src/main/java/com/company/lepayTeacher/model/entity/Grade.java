/*
 * Read-only exam record: an id plus the exam name and exam type name as Strings, with no setters
 * or constructor arguments.
 */
package com.company.lepayTeacher.model.entity;

/**
 * One exam result in the grade list.
 */
public class Grade {
    private String id;
    /**
     * Exam name.
     */
    private String exam;
    /**
     * Exam type name.
     */
    private String type;

    public String getId() {
        return id;
    }

    public String getExam() {
        return exam;
    }

    public String getType() {
        return type;
    }
}
