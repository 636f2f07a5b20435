/*
 * A group name, a member count and a GroupMember list, all read-only. memberNum is stored on its
 * own and is not counted from the list.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class GroupInfo {
    private String groupName;
    private int memberNum;
    private List<GroupMember> members;

    public String getGroupName() {
        return groupName;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public List<GroupMember> getMembers() {
        return members;
    }
}
