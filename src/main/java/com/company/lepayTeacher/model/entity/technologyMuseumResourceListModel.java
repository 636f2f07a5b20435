/*
 * Holds one resource row: type name, author name, title, read count, comment count and a further
 * count, all as strings, plus the activity id and a canFile flag. No field has a setter.
 */
package com.company.lepayTeacher.model.entity;

public class technologyMuseumResourceListModel {
    private String typeName;
    private String personName;
    private String name;
    private String readNum;
    private String commentNum;
    private String count;
    private int activityId;
    private boolean canFile;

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

    public String getCount() {
        return count;
    }

    public int getActivityId() {
        return activityId;
    }

    public boolean isCanFile() {
        return canFile;
    }
}
