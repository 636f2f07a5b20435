/*
 * Parcelable detail of one teacher leave request: type, start and end times as longs, hours as a
 * float, reason, id, picture urls, applicant, apply time and status. It travels between components
 * through CREATOR and the Parcel constructor, which must read the twelve fields in exactly the
 * order writeToParcel writes them.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TeacherLeaveDetailInfo implements Parcelable {
    private String typeName;
    private String typeId;
    private long startTime;
    private long endTime;
    private float hours;
    private String reason;
    private int leaveId;
    private List<String> pics;
    private String applyPersonName;
    private String portrait;
    private String applyTime;
    private int status;

    public static final Creator<TeacherLeaveDetailInfo> CREATOR = new Creator<TeacherLeaveDetailInfo>() {
        @Override
        public TeacherLeaveDetailInfo createFromParcel(Parcel in) {
            return new TeacherLeaveDetailInfo(in);
        }

        @Override
        public TeacherLeaveDetailInfo[] newArray(int size) {
            return new TeacherLeaveDetailInfo[size];
        }
    };

    public TeacherLeaveDetailInfo() {
    }

    /**
     * Reads two strings, two longs, a float, a string, an int, a string list, three strings and an
     * int. Any mismatch with writeToParcel shifts every later field.
     */
    protected TeacherLeaveDetailInfo(Parcel in) {
        typeName = in.readString();
        typeId = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        hours = in.readFloat();
        reason = in.readString();
        leaveId = in.readInt();
        // createStringArrayList pairs with writeStringList. A null list written there reads back
        // as null, and an empty list reads back as an empty ArrayList.
        pics = in.createStringArrayList();
        applyPersonName = in.readString();
        portrait = in.readString();
        applyTime = in.readString();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeName);
        dest.writeString(typeId);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeFloat(hours);
        dest.writeString(reason);
        dest.writeInt(leaveId);
        dest.writeStringList(pics);
        dest.writeString(applyPersonName);
        dest.writeString(portrait);
        dest.writeString(applyTime);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * hours is stored separately and is not computed here from startTime and endTime.
     */
    public float getHours() {
        return hours;
    }

    public String getReason() {
        return reason;
    }

    public int getLeaveId() {
        return leaveId;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getApplyPersonName() {
        return applyPersonName;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public int getStatus() {
        return status;
    }
}
