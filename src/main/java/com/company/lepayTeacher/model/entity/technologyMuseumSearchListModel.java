/*
 * Holds one search result row: the activity id plus type name, author name, title, read count,
 * comment count and publish time as strings. There are no setters, so an instance only carries the
 * values it was filled with.
 */
package com.company.lepayTeacher.model.entity;

public class technologyMuseumSearchListModel {
    private int activityId;
    private String typeName;
    private String personName;
    private String name;
    private String readNum;
    private String commentNum;
    private String publishTime;

    public int getActivityId() {
        return activityId;
    }

    public String getTypeName() {
        return typeName;
    }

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
}
