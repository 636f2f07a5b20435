/*
 * Student row whose name, portrait and id stay as parsed, plus a checked flag that code can
 * change.
 */
package com.company.lepayTeacher.model.entity;

public class UserClassStudentListMode {
    private String name;
    private String portrait;
    private boolean checked;
    private String studentId;

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getStudentId() {
        return studentId;
    }

    /**
     * checked is the only field with a setter, and it starts false.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
