/*
 * Summarises one class's check-in figures: total size, name, id, counts of people checked in, not
 * checked in, abnormal and normal, and a default-class flag. The class stores each count as given
 * and derives none of them from the others. It is Parcelable, with writeToParcel and the Parcel
 * constructor handling the same eight fields in the same order.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EntryIndexEntity implements Parcelable {

    /**
     * 班级总人数
     */
    private int totalCount;
    /**
     * 班级名字
     */
    private String className;
    /**
     * 班级ID
     */
    private int classId;
    /**
     * 已打卡人数
     */
    private int clockPersonCount;
    /**
     * 未打卡人数
     */
    private int noClockPersonCount;
    /**
     * 异常人数
     */
    private int abnormalPersonCount;
    /**
     * 正常人数
     */
    private int normalPersonCount;
    /**
     * 是否是默认班级
     */
    private int isSetDefault;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getClockPersonCount() {
        return clockPersonCount;
    }

    public void setClockPersonCount(int clockPersonCount) {
        this.clockPersonCount = clockPersonCount;
    }

    public int getNoClockPersonCount() {
        return noClockPersonCount;
    }

    public void setNoClockPersonCount(int noClockPersonCount) {
        this.noClockPersonCount = noClockPersonCount;
    }

    public int getAbnormalPersonCount() {
        return abnormalPersonCount;
    }

    public void setAbnormalPersonCount(int abnormalPersonCount) {
        this.abnormalPersonCount = abnormalPersonCount;
    }

    public int getNormalPersonCount() {
        return normalPersonCount;
    }

    public void setNormalPersonCount(int normalPersonCount) {
        this.normalPersonCount = normalPersonCount;
    }

    public int getIsSetDefault() {
        return isSetDefault;
    }

    public void setIsSetDefault(int isSetDefault) {
        this.isSetDefault = isSetDefault;
    }

    /**
     * Leaves all counts and the default flag at 0 and className null until the setters run.
     */
    public EntryIndexEntity() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is totalCount, className, classId, then the four counts and isSetDefault. Values
        // are read back by position, so the constructor must follow exactly this sequence.
        dest.writeInt(this.totalCount);
        // className is the only non-int value; a null string round-trips as null.
        dest.writeString(this.className);
        dest.writeInt(this.classId);
        dest.writeInt(this.clockPersonCount);
        dest.writeInt(this.noClockPersonCount);
        dest.writeInt(this.abnormalPersonCount);
        dest.writeInt(this.normalPersonCount);
        dest.writeInt(this.isSetDefault);
    }

    /**
     * Mirrors writeToParcel field by field; reordering either side silently shifts the counts into
     * the wrong fields rather than failing.
     */
    protected EntryIndexEntity(Parcel in) {
        this.totalCount = in.readInt();
        this.className = in.readString();
        this.classId = in.readInt();
        this.clockPersonCount = in.readInt();
        this.noClockPersonCount = in.readInt();
        this.abnormalPersonCount = in.readInt();
        this.normalPersonCount = in.readInt();
        this.isSetDefault = in.readInt();
    }

    /**
     * The Android framework uses this creator when reading the summary back from an Intent or
     * Bundle.
     */
    public static final Parcelable.Creator<EntryIndexEntity> CREATOR = new Parcelable.Creator<EntryIndexEntity>() {
        @Override
        public EntryIndexEntity createFromParcel(Parcel source) {
            return new EntryIndexEntity(source);
        }

        @Override
        public EntryIndexEntity[] newArray(int size) {
            return new EntryIndexEntity[size];
        }
    };
}
