/*
 * Parcelable record of a name, a boxed Long time and an int inResidence; writeToParcel and the
 * Parcel constructor move these three values in the same order, and CREATOR calls that constructor
 * to rebuild instances.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class gAttendanceStatisticItemEntity implements Parcelable {

    private String name;
    /**
     * time is a boxed Long but is written with writeLong, which unboxes it, so it must be non-null
     * before writeToParcel or a NullPointerException is thrown.
     */
    private Long time;
    private int inResidence;

    /**
     * This is the only declared constructor, so Java code obtains instances through CREATOR rather
     * than with new.
     */
    protected gAttendanceStatisticItemEntity(Parcel in) {
        name = in.readString();
        time = in.readLong();
        inResidence = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(time);
        dest.writeInt(inResidence);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public int getInResidence() {
        return inResidence;
    }

    public void setInResidence(int inResidence) {
        this.inResidence = inResidence;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<gAttendanceStatisticItemEntity> CREATOR = new Creator<gAttendanceStatisticItemEntity>() {
        @Override
        public gAttendanceStatisticItemEntity createFromParcel(Parcel source) {
            return new gAttendanceStatisticItemEntity(source);
        }

        @Override
        public gAttendanceStatisticItemEntity[] newArray(int size) {
            return new gAttendanceStatisticItemEntity[size];
        }
    };
}
