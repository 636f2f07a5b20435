/*
 * Per-student read state for a notice. hasRead and hasRight are int codes, and isHasRead returns
 * that int, not a boolean.
 */
package com.company.lepayTeacher.model.entity.cn;

public class CnStudentEntity {
    private int hasRead;
    private int personId;
    private int hasRight;
    private String studentName;

    public int isHasRead() {
        return hasRead;
    }

    public int getPersonId() {
        return personId;
    }

    public int getHasRight() {
        return hasRight;
    }

    public String getStudentName() {
        return studentName;
    }
}
