/*
 * Carries three permission flags that can be passed between Android components as a Parcelable:
 * writeToParcel writes one byte per flag, and the Parcel constructor reads them back in the same
 * order. No setter exists, so an instance from the no-arg constructor has all three flags false.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaveAuth implements Parcelable {
    private boolean addAuth;
    private boolean examineAuth;
    private boolean visitAuth;

    public LeaveAuth() {
    }

    protected LeaveAuth(Parcel in) {
        // Any nonzero byte reads as true. The three reads must stay in the same order as the
        // writes in writeToParcel, or the flags swap.
        this.addAuth = in.readByte() != 0;
        this.examineAuth = in.readByte() != 0;
        this.visitAuth = in.readByte() != 0;
    }

    public static final Parcelable.Creator<LeaveAuth> CREATOR = new Parcelable.Creator<LeaveAuth>() {
        @Override
        public LeaveAuth createFromParcel(Parcel source) {
            return new LeaveAuth(source);
        }

        @Override
        public LeaveAuth[] newArray(int size) {
            return new LeaveAuth[size];
        }
    };

    public boolean isAddAuth() {
        return addAuth;
    }

    public boolean isExamineAuth() {
        return examineAuth;
    }

    public boolean isVisitAuth() {
        return visitAuth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.addAuth ? (byte) 1 : (byte) 0);
        dest.writeByte(this.examineAuth ? (byte) 1 : (byte) 0);
        dest.writeByte(this.visitAuth ? (byte) 1 : (byte) 0);
    }
}
