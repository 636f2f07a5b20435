package com.company.lepayTeacher.model.entity;

import java.io.Serializable;

public class studentListModel implements Serializable {
    private String personId;
    private String name;
    private String className;
    private String age;
    private int sex;
    private boolean checked;
    private int roleId;
    private String rolename;
    private String portrait;

    public studentListModel() {
    }

    public studentListModel(String personId, String name, String portrait, String className, int roleId, String rolename, boolean checked) {
        this.personId = personId;
        this.name = name;
        this.portrait = portrait;
        this.className = className;
        this.roleId = roleId;
        this.rolename = rolename;
        this.checked = checked;
    }

    public String getPersonId() {
        return personId;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    public String getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public boolean isChecked() {
        return checked;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getRolename() {
        return rolename;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }
}
