/*
 * Parcelable grade entry holding gradeId, gradeName and a checked flag; writeToParcel and the
 * Parcel constructor move the three values in the same order, and CREATOR calls that constructor.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class gradeListModel implements Parcelable {

    private int gradeId;
    private String gradeName;
    /**
     * checked can be changed through setChecked and travels through the Parcel as one byte, 1 or
     * 0, read back as true for any non-zero value.
     */
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.gradeId);
        dest.writeString(this.gradeName);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public gradeListModel() {
    }

    /**
     * Builds a complete entry in one call, whereas the no-arg constructor leaves gradeId at 0,
     * gradeName null and checked false.
     */
    public gradeListModel(int gradeId, String gradeName, boolean checked) {
        this.gradeId = gradeId;
        this.gradeName = gradeName;
        this.checked = checked;
    }

    protected gradeListModel(Parcel in) {
        this.gradeId = in.readInt();
        this.gradeName = in.readString();
        this.checked = in.readByte() != 0;
    }

    public static final Creator<gradeListModel> CREATOR = new Creator<gradeListModel>() {
        @Override
        public gradeListModel createFromParcel(Parcel source) {
            return new gradeListModel(source);
        }

        @Override
        public gradeListModel[] newArray(int size) {
            return new gradeListModel[size];
        }
    };
}
