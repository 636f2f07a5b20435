/*
 * Describes one application on the teacher platform list: id, number, name, application and
 * certificate dates, status, category and two honour fields. It is Parcelable only, not
 * Serializable. writeToParcel and the Parcel constructor must keep the same order: int id, then
 * num, name, applyTime, int status, then cateName, issueCertDate, honorLevel and honorGrade.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class teacherPlatformApplyListModel implements Parcelable {
    private int id;
    private String num;
    private String name;
    private String applyTime;
    private int status;
    private String cateName;
    private String issueCertDate;
    private String honorLevel;
    private String honorGrade;

    public teacherPlatformApplyListModel() {
    }

    /**
     * The ints sit at the first and fifth positions; reading a String where an int was written, or
     * the reverse, shifts every later field.
     */
    protected teacherPlatformApplyListModel(Parcel in) {
        this.id = in.readInt();
        this.num = in.readString();
        this.name = in.readString();
        this.applyTime = in.readString();
        this.status = in.readInt();
        this.cateName = in.readString();
        this.issueCertDate = in.readString();
        this.honorLevel = in.readString();
        this.honorGrade = in.readString();
    }

    public static final Parcelable.Creator<teacherPlatformApplyListModel> CREATOR = new Parcelable.Creator<teacherPlatformApplyListModel>() {
        @Override
        public teacherPlatformApplyListModel createFromParcel(Parcel source) {
            return new teacherPlatformApplyListModel(source);
        }

        @Override
        public teacherPlatformApplyListModel[] newArray(int size) {
            return new teacherPlatformApplyListModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public int getStatus() {
        return status;
    }

    public String getCateName() {
        return cateName;
    }

    public String getIssueCertDate() {
        return issueCertDate;
    }

    public String getHonorLevel() {
        return honorLevel;
    }

    public String getHonorGrade() {
        return honorGrade;
    }

    /**
     * status is the only field with a setter, so it is the only one that can change after
     * creation, and the value set here is what writeToParcel then writes.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.num);
        dest.writeString(this.name);
        dest.writeString(this.applyTime);
        dest.writeInt(this.status);
        dest.writeString(this.cateName);
        dest.writeString(this.issueCertDate);
        dest.writeString(this.honorLevel);
        dest.writeString(this.honorGrade);
    }
}
