/*
 * Parcelable print request holding an id, status, reason, date, the applying person and a paper
 * count. The applying person is itself Parcelable and is nested inside this object's Parcel, so
 * passing a PrintEntity also carries that person.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PrintEntity implements Parcelable {
    private int id;
    private int status;
    private String applyReason;
    private String applyDate;
    private PrintPersonEntity applyPerson;
    private int paperNum;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public PrintPersonEntity getApplyPerson() {
        return applyPerson;
    }

    public int getPaperNum() {
        return paperNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.status);
        dest.writeString(this.applyReason);
        dest.writeString(this.applyDate);
        // writeParcelable records the nested object's class name before its data. A null
        // applyPerson is written as a null marker and reads back as null, and flags are passed on
        // to the nested write.
        dest.writeParcelable(this.applyPerson, flags);
        dest.writeInt(this.paperNum);
    }

    public PrintEntity() {
    }

    /**
     * Reads an int, an int, two strings, the nested person and an int, in the same order
     * writeToParcel uses.
     */
    protected PrintEntity(Parcel in) {
        this.id = in.readInt();
        this.status = in.readInt();
        this.applyReason = in.readString();
        this.applyDate = in.readString();
        // The class loader of PrintPersonEntity is passed so that the stored class name can be
        // resolved when the nested object is rebuilt.
        this.applyPerson = in.readParcelable(PrintPersonEntity.class.getClassLoader());
        this.paperNum = in.readInt();
    }

    public static final Creator<PrintEntity> CREATOR = new Creator<PrintEntity>() {
        @Override
        public PrintEntity createFromParcel(Parcel source) {
            return new PrintEntity(source);
        }

        @Override
        public PrintEntity[] newArray(int size) {
            return new PrintEntity[size];
        }
    };
}
