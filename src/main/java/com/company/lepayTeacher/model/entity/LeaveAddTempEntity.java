/*
 * Carries the leave type, start and end times, day and hour counts, reason, leave id and image
 * list. All of these are fixed at construction and exposed only by getters. writeToParcel and the
 * Parcel constructor share one field order, and CREATOR lets the framework rebuild the object on
 * the receiving side.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The first step of a teacher leave application, handed to the approver step as a parcel.
 */
public class LeaveAddTempEntity implements Parcelable {
    private String type;
    private long startTime;
    private long endTime;
    private int day;
    private float hour;
    private String reason;
    private int leaveId;
    private List<String> imgs;

    /**
     * Stores the arguments as given, with no checks, so an endTime earlier than startTime or a
     * null imgs is kept as is. imgs is the caller's own list, not a copy.
     */
    public LeaveAddTempEntity(String type, long startTime, long endTime, int day, float hour,
                              String reason, int leaveId, List<String> imgs) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.day = day;
        this.hour = hour;
        this.reason = reason;
        this.leaveId = leaveId;
        this.imgs = imgs;
    }

    protected LeaveAddTempEntity(Parcel in) {
        type = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        day = in.readInt();
        hour = in.readFloat();
        reason = in.readString();
        leaveId = in.readInt();
        imgs = in.createStringArrayList();
    }

    public static final Creator<LeaveAddTempEntity> CREATOR = new Creator<LeaveAddTempEntity>() {
        @Override
        public LeaveAddTempEntity createFromParcel(Parcel in) {
            return new LeaveAddTempEntity(in);
        }

        @Override
        public LeaveAddTempEntity[] newArray(int size) {
            return new LeaveAddTempEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(day);
        // hour is a float and day is an int, so a value such as 1.5 hours survives the parcel
        // while day holds only whole numbers.
        dest.writeFloat(hour);
        dest.writeString(reason);
        dest.writeInt(leaveId);
        // A null imgs is written as an empty list. If the sender's imgs is null, the receiver's
        // getImgs returns a list of size 0, so after a round trip it is never null.
        dest.writeStringList(imgs == null ? new ArrayList<String>() : imgs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getType() {
        return type;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getDay() {
        return day;
    }

    public float getHour() {
        return hour;
    }

    public String getReason() {
        return reason;
    }

    public int getLeaveId() {
        return leaveId;
    }

    public List<String> getImgs() {
        return imgs;
    }
}
