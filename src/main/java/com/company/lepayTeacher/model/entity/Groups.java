/*
 * A department option with an id, a name and a checked flag, all set in the constructor. After
 * that, only checked can change, through setChecked.
 */
package com.company.lepayTeacher.model.entity;

public class Groups {
    private long departmentId;
    private String departmentName;
    private boolean checked;

    public Groups(long departmentId, String departmentName, boolean checked) {
        this.departmentId = departmentId;
        this.departmentName = departmentName;
        this.checked = checked;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
