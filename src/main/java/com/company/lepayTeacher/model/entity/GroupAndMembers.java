/*
 * Pairs a department id and name with its GroupMember list. All three are read-only, and the list
 * is returned as stored, not copied.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class GroupAndMembers {
    private List<GroupMember> members;
    private long departmentId;
    private String departmentName;

    public List<GroupMember> getMembers() {
        return members;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }
}
