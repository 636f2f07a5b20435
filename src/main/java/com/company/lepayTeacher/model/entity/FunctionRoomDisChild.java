/*
 * Read-only row holding an applicant name, a time string and an int status code.
 */
package com.company.lepayTeacher.model.entity;

public class FunctionRoomDisChild {
    private String applyPerson;
    private String time;
    private int status;

    public String getApplyPerson() {
        return applyPerson;
    }

    public String getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }
}
