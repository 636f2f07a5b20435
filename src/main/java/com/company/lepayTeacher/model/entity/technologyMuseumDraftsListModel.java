/*
 * Holds one draft row: type name, name, publish time and an int activityId, the same int form the
 * audit list uses; all fields are read-only.
 */
package com.company.lepayTeacher.model.entity;

public class technologyMuseumDraftsListModel {
    private String typeName;
    private String name;
    private String publishTime;
    private int activityId;

    public String getTypeName() {
        return typeName;
    }

    public String getName() {
        return name;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getActivityId() {
        return activityId;
    }
}
