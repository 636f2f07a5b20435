package com.company.lepayTeacher.model.entity;

import java.io.Serializable;

public class classListModel implements Serializable {
    private String className;
    private boolean checked;
    private String classId;

    public classListModel() {
    }

    public classListModel(String classId, String className, boolean checked) {
        this.classId = classId;
        this.className = className;
        this.checked = checked;
    }

    public String getClassName() {
        return className;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getClassId() {
        return classId;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
