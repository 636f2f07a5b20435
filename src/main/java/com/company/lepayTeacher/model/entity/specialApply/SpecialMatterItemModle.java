/*
 * Holds one row of special applications: a title, an apply time, the applicant and the applicant's
 * class, an int id, an int status and personExamineResult, which is a separate int from status.
 * All of them are read through getters only.
 */
package com.company.lepayTeacher.model.entity.specialApply;

public class SpecialMatterItemModle {
    private String title;
    private String applyTime;
    private String applyPersonClass;
    private String applyPerson;
    private int personExamineResult;
    private int status;
    private int id;

    public String getTitle() {
        return title;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getApplyPersonClass() {
        return applyPersonClass;
    }

    public String getApplyPerson() {
        return applyPerson;
    }

    public int getPersonExamineResult() {
        return personExamineResult;
    }

    public int getStatus() {
        return status;
    }

    public int getId() {
        return id;
    }
}
