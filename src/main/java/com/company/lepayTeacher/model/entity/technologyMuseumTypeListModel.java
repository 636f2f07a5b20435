/*
 * Holds one activity row within a type: author name, title, read and comment counts and publish
 * time as strings, plus the activity id. All fields are read-only.
 */
package com.company.lepayTeacher.model.entity;

public class technologyMuseumTypeListModel {
    private String personName;
    private String name;
    private String readNum;
    private String commentNum;
    private String publishTime;
    private int activityId;

    public String getPersonName() {
        return personName;
    }

    public String getName() {
        return name;
    }

    public String getReadNum() {
        return readNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getActivityId() {
        return activityId;
    }
}
