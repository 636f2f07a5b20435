/*
 * Holds one activity row in the audit list, with read-only fields. readNum and commentNum are
 * Strings, not numbers, so counting with them needs parsing. activityId is an int here but a
 * String in technologyMuseumDetailModel, so matching the two needs a conversion.
 */
package com.company.lepayTeacher.model.entity;

public class technologyMuseumAuditListModel {
    private String typeName;
    private String personName;
    private String name;
    private String readNum;
    private String commentNum;
    private String publishTime;
    private int status;
    private int activityId;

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

    public int getStatus() {
        return status;
    }

    public int getActivityId() {
        return activityId;
    }
}
