/*
 * Holds a class identifier, its name and two ints, and makes them Parcelable. writeToParcel writes
 * the two strings and then the two ints, and the Parcel constructor, invoked through CREATOR,
 * reads them back in that order.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ReadUnread implements Parcelable {
    /**
     * Kept as a String, so it is parcelled with writeString rather than writeInt.
     */
    private String classId;
    private String classesName;
    private int hasRead;
    private int notRead;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassesName() {
        return classesName;
    }

    public void setClassesName(String classesName) {
        this.classesName = classesName;
    }

    public int getHasRead() {
        return hasRead;
    }

    public void setHasRead(int hasRead) {
        this.hasRead = hasRead;
    }

    public int getNotRead() {
        return notRead;
    }

    public void setNotRead(int notRead) {
        this.notRead = notRead;
    }

    @Override
    public int describeContents() {
        // Returns 0 since nothing here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.classId);
        dest.writeString(this.classesName);
        dest.writeInt(this.hasRead);
        dest.writeInt(this.notRead);
    }

    public ReadUnread() {
    }

    /**
     * The order must match writeToParcel: two strings, then hasRead, then notRead; swapping the
     * two int reads would quietly exchange their values.
     */
    protected ReadUnread(Parcel in) {
        this.classId = in.readString();
        this.classesName = in.readString();
        this.hasRead = in.readInt();
        this.notRead = in.readInt();
    }

    public static final Creator<ReadUnread> CREATOR = new Creator<ReadUnread>() {
        @Override
        public ReadUnread createFromParcel(Parcel source) {
            return new ReadUnread(source);
        }

        @Override
        public ReadUnread[] newArray(int size) {
            return new ReadUnread[size];
        }
    };
}
