/*
 * A selectable group row holding an id, a name, a member count and a checked flag. Every field is
 * settable, and the class is Parcelable so the row can be passed between Android components.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupHome implements Parcelable {
    private int groupId;
    private boolean checked;
    private String groupName;
    private int memberNum;

    public int getGroupId() {
        return groupId;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getMemberNum() {
        return memberNum;
    }

    /**
     * checked is plain mutable state that is also written to the parcel, so a selection made
     * before parceling survives the trip.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public GroupHome() {
    }

    /**
     * Reads groupId, then checked (from a byte, where non-zero means true), then groupName, then
     * memberNum, matching the order writeToParcel uses.
     */
    protected GroupHome(Parcel in) {
        groupId = in.readInt();
        checked = in.readByte() != 0;
        groupName = in.readString();
        memberNum = in.readInt();
    }

    /**
     * The Android framework uses this to rebuild a GroupHome from a parcel and to allocate
     * GroupHome arrays.
     */
    public static final Creator<GroupHome> CREATOR = new Creator<GroupHome>() {
        @Override
        public GroupHome createFromParcel(Parcel in) {
            return new GroupHome(in);
        }

        @Override
        public GroupHome[] newArray(int size) {
            return new GroupHome[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(groupId);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeString(groupName);
        dest.writeInt(memberNum);
    }
}
