/*
 * Holds a group's int id and name, readable only through getters.
 */
package com.company.lepayTeacher.model.entity;

public class educationEvaluationGroupModel {
    private int groupId;
    private String groupName;

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
