package com.company.lepayTeacher.model.entity;

import java.io.Serializable;

public class teacherListModel implements Serializable {
    private String personId;
    private String name;
    private String departmentName;
    private String portrait;
    private boolean checked;

    public teacherListModel() {
    }

    public teacherListModel(String personId, String name, String portrait, String departmentName, boolean checked) {
        this.personId = personId;
        this.name = name;
        this.portrait = portrait;
        this.departmentName = departmentName;
        this.checked = checked;
    }

    public String getPersonId() {
        return personId;
    }

    public String getName() {
        return name;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getPortrait() {
        return portrait;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
