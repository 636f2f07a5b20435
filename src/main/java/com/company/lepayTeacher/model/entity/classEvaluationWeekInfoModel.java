/*
 * One week's entry: a current flag, weekNum, and date, startDate and endDate as text; all are
 * read-only and stay null or false until filled reflectively.
 */
package com.company.lepayTeacher.model.entity;

public class classEvaluationWeekInfoModel {
    private boolean current;
    private String weekNum;
    private String date;
    private String startDate;
    private String endDate;

    public boolean isCurrent() {
        return current;
    }

    public String getWeekNum() {
        return weekNum;
    }

    public String getDate() {
        return date;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
