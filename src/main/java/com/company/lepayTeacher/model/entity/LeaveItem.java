/*
 * Holds one row of a leave application list and can be flattened into an Android Parcel so it can
 * travel inside an Intent or Bundle. writeToParcel and the protected Parcel constructor form a
 * pair: the constructor reads values back in the exact order they were written, and the public
 * CREATOR is how the framework reaches that constructor. Everything else is plain field access.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaveItem implements Parcelable {
    private boolean canRecall;
    private boolean canEdit;
    private String portrait;
    private int recordId;
    private int status;//申请状态
    private int applyType;
    private String applyTime;
    private String typeName;
    private String studentName;
    private String reason;
    private String className;
    private int inResidence;//是否住校

    public int getApplyType() {
        return applyType;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public int getInResidence() {
        return inResidence;
    }

    public void setInResidence(int inResidence) {
        this.inResidence = inResidence;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean isCanRecall() {
        return canRecall;
    }

    public void setCanRecall(boolean canRecall) {
        this.canRecall = canRecall;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Leaves every field at its default (false, 0 or null) for callers that fill the item through
     * setters.
     */
    public LeaveItem() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.canRecall ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canEdit ? (byte) 1 : (byte) 0);
        dest.writeString(this.portrait);
        dest.writeInt(this.recordId);
        dest.writeInt(this.status);
        dest.writeInt(this.applyType);
        dest.writeString(this.applyTime);
        dest.writeString(this.typeName);
        dest.writeString(this.studentName);
        dest.writeString(this.reason);
    }

    /**
     * Reads must match the write order field by field: recordId, status and applyType are all
     * ints, so swapping two of them would not fail but would silently exchange their values.
     */
    protected LeaveItem(Parcel in) {
        this.canRecall = in.readByte() != 0;
        this.canEdit = in.readByte() != 0;
        this.portrait = in.readString();
        this.recordId = in.readInt();
        this.status = in.readInt();
        this.applyType = in.readInt();
        this.applyTime = in.readString();
        this.typeName = in.readString();
        this.studentName = in.readString();
        this.reason = in.readString();
    }

    /**
     * Android finds this field by its exact name CREATOR when unparcelling, so it must stay
     * public, static and named as is.
     */
    public static final Parcelable.Creator<LeaveItem> CREATOR = new Parcelable.Creator<LeaveItem>() {
        @Override
        public LeaveItem createFromParcel(Parcel source) {
            return new LeaveItem(source);
        }

        @Override
        public LeaveItem[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when a whole LeaveItem array
            // is read from a parcel.
            return new LeaveItem[size];
        }
    };
}
