package com.company.lepayTeacher.model.entity.process;

public class GroupStudentEntity {
    private boolean select;
    private String personId;
    private String name;
    private String portrait;

    public boolean isSelect() {
        return select;
    }

    public String getPersonId() {
        return personId;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
