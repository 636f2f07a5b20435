/*
 * Read-only detention list row: an int id and text fields for time, start and end, portrait,
 * title, remark and students. students is a single String here, not a list, so splitting it into
 * names happens elsewhere.
 */
package com.company.lepayTeacher.model.entity;

public class DetentionItem {
    private int id;
    private String time;
    private String startTime;
    private String endTime;
    private String portrait;
    private String title;
    private String remark;
    private String students;

    public int getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getStudents() {
        return students;
    }
}
