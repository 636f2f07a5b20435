/*
 * Wraps a single int so it can travel in a Parcel; writeToParcel writes that int, and the Parcel
 * constructor, reached through CREATOR, reads it back.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PrintIdentityEntity implements Parcelable {
    private int identity;

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.identity);
    }

    public PrintIdentityEntity() {
    }

    /**
     * Must stay in step with writeToParcel: the parcel for this type holds exactly one int and
     * nothing else.
     */
    protected PrintIdentityEntity(Parcel in) {
        this.identity = in.readInt();
    }

    public static final Creator<PrintIdentityEntity> CREATOR = new Creator<PrintIdentityEntity>() {
        @Override
        public PrintIdentityEntity createFromParcel(Parcel source) {
            return new PrintIdentityEntity(source);
        }

        @Override
        public PrintIdentityEntity[] newArray(int size) {
            return new PrintIdentityEntity[size];
        }
    };
}
