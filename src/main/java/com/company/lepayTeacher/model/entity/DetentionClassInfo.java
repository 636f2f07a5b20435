/*
 * Serializable class entry for detention, with read-only id, class name, classId and status, plus
 * a selected flag that callers toggle. classId is a String while id is an int, so the two cannot
 * be compared directly.
 */
package com.company.lepayTeacher.model.entity;

import java.io.Serializable;

public class DetentionClassInfo implements Serializable {
    private int id;
    private String className;
    private String classId;
    private int status;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public String getClassId() {
        return classId;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
