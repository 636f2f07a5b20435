/*
 * Two permission flags, examine and visit, that can be passed through a Parcel. Both are read-only
 * after creation and both default to false when an instance is made with the no-argument
 * constructor.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FunctionRoomAuth implements Parcelable {
    private boolean examine;
    private boolean visit;

    public FunctionRoomAuth() {
    }

    /**
     * Reads examine then visit, one byte each, matching the write order; any non-zero byte means
     * true.
     */
    protected FunctionRoomAuth(Parcel in) {
        this.examine = in.readByte() != 0;
        this.visit = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FunctionRoomAuth> CREATOR = new Parcelable.Creator<FunctionRoomAuth>() {
        @Override
        public FunctionRoomAuth createFromParcel(Parcel source) {
            return new FunctionRoomAuth(source);
        }

        @Override
        public FunctionRoomAuth[] newArray(int size) {
            return new FunctionRoomAuth[size];
        }
    };

    public boolean isExamine() {
        return examine;
    }

    public boolean isVisit() {
        return visit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.examine ? (byte) 1 : (byte) 0);
        dest.writeByte(this.visit ? (byte) 1 : (byte) 0);
    }
}
