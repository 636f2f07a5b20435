/*
 * Serializable student entry for detention, holding an id, name, portrait, int status, teacher
 * name, String start and end times, and a self flag. checked is the only mutable field, set
 * through setChecked. Because the class is Serializable, the current checked value goes along
 * whenever an instance is serialized, including inside DetentionDetail's student list.
 */
package com.company.lepayTeacher.model.entity;

import java.io.Serializable;

public class DetentionStudentInfo implements Serializable {
    private int studentId;
    private boolean checked;
    private String portrait;
    private String studentName;
    private int status;
    private String teacherName;
    private String startTime;
    private String endTime;
    private boolean self;

    public int getStudentId() {
        return studentId;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getStudentName() {
        return studentName;
    }

    public int getStatus() {
        return status;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isSelf() {
        return self;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
