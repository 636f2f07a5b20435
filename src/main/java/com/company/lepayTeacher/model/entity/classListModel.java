/*
 * Selectable class entry with a String classId, a name and a checked flag. It can be built with
 * the three-argument constructor or parsed, and it can travel either as Serializable or as
 * Parcelable. Only checked can change afterwards.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class classListModel implements Serializable, Parcelable {
    private String className;
    private boolean checked;
    private String classId;

    public classListModel() {
    }

    /**
     * Takes classId first although className comes first in the Parcel order; the two orders do
     * not depend on each other.
     */
    public classListModel(String classId, String className, boolean checked) {
        this.classId = classId;
        this.className = className;
        this.checked = checked;
    }

    public String getClassName() {
        return className;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getClassId() {
        return classId;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes className, then checked as byte 1 or 0, then classId; the Parcel constructor must
     * read in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.className);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.classId);
    }

    /**
     * Any nonzero byte reads back as true, so an entry written checked arrives checked.
     */
    protected classListModel(Parcel in) {
        this.className = in.readString();
        this.checked = in.readByte() != 0;
        this.classId = in.readString();
    }

    /**
     * Used by Android to rebuild entries from a Parcel; newArray sizes the typed array when a list
     * is read.
     */
    public static final Creator<classListModel> CREATOR = new Creator<classListModel>() {
        @Override
        public classListModel createFromParcel(Parcel source) {
            return new classListModel(source);
        }

        @Override
        public classListModel[] newArray(int size) {
            return new classListModel[size];
        }
    };
}
