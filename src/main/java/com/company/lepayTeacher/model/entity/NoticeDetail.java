/*
 * Holds the fields of one notice entry (recall and edit flags, a portrait, record id, status,
 * apply time, type name, student name and reason) and implements Parcelable so it can be passed
 * between Android components. writeToParcel writes the fields in declaration order. The protected
 * Parcel constructor, reached through CREATOR, must read them back in that same order. Apart from
 * that the class only stores and returns values.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeDetail implements Parcelable {
    private boolean canRecall;
    private boolean canEdit;
    private String portrait;
    private int recordId;
    private int status;
    private String applyTime;
    private String typeName;
    private String studentName;
    private String reason;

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
     * Leaves all fields at false, 0 or null; used by code that fills the object through setters
     * rather than from a parcel.
     */
    public NoticeDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans travel as single bytes, 1 for true and 0 for false, since the reader compares
        // each byte with 0.
        dest.writeByte(this.canRecall ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canEdit ? (byte) 1 : (byte) 0);
        dest.writeString(this.portrait);
        // recordId and status are both ints, so mixing up their positions here or in the reader
        // would swap the values without any error.
        dest.writeInt(this.recordId);
        dest.writeInt(this.status);
        dest.writeString(this.applyTime);
        dest.writeString(this.typeName);
        dest.writeString(this.studentName);
        dest.writeString(this.reason);
    }

    protected NoticeDetail(Parcel in) {
        this.canRecall = in.readByte() != 0;
        this.canEdit = in.readByte() != 0;
        this.portrait = in.readString();
        this.recordId = in.readInt();
        this.status = in.readInt();
        this.applyTime = in.readString();
        this.typeName = in.readString();
        this.studentName = in.readString();
        this.reason = in.readString();
    }

    /**
     * The framework looks up this public static field by the name CREATOR to rebuild a
     * NoticeDetail, and newArray supplies a null-filled array for parcelled arrays.
     */
    public static final Parcelable.Creator<NoticeDetail> CREATOR = new Parcelable.Creator<NoticeDetail>() {
        @Override
        public NoticeDetail createFromParcel(Parcel source) {
            return new NoticeDetail(source);
        }

        @Override
        public NoticeDetail[] newArray(int size) {
            return new NoticeDetail[size];
        }
    };
}
