/*
 * Pairs two int counts, inSchool and outSchool, with plain accessors and nothing derived. Both
 * default to 0 when unset.
 */
package com.company.lepayTeacher.model.entity;

public class SchoolStatisticsMainAttendStatisticsEntity {
    private int inSchool;
    private int outSchool;

    public int getInSchool() {
        return inSchool;
    }

    public void setInSchool(int inSchool) {
        this.inSchool = inSchool;
    }

    public int getOutSchool() {
        return outSchool;
    }

    public void setOutSchool(int outSchool) {
        this.outSchool = outSchool;
    }
}
