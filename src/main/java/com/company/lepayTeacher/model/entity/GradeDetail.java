/*
 * Read-only subject and score pair; score is text, so any numeric work has to parse it first.
 */
package com.company.lepayTeacher.model.entity;

/**
 * One subject's score in an exam result.
 */
public class GradeDetail {
    private String subject;
    private String score;

    public String getSubject() {
        return subject;
    }

    public String getScore() {
        return score;
    }
}
