/*
 * Read-only semester name and semesterId, the id kept as text; both stay null until filled
 * reflectively.
 */
package com.company.lepayTeacher.model.entity;

public class classEvaluationSemesterInfoModel {
    private String name;
    private String semesterId;

    public String getName() {
        return name;
    }

    public String getSemesterId() {
        return semesterId;
    }
}
