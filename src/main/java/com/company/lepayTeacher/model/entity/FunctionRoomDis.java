/*
 * A dated group of room application entries: long time, title, classroom name and a list of
 * FunctionRoomDisChild rows. title and section are the only writable fields, and section starts at
 * 0 until set.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class FunctionRoomDis {
    private long time;
    private String title;
    private int section;
    private String classroomName;
    private List<FunctionRoomDisChild> list;

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getSection() {
        return section;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public List<FunctionRoomDisChild> getList() {
        return list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSection(int section) {
        this.section = section;
    }
}
