/*
 * Holds one student in a group, with a person id, a name, a portrait and a select flag, and can
 * pass between Android components as a Parcelable. select is the only field callers can change.
 * Because it is parcelled too, a selection made before the object is passed survives the trip.
 */
package com.company.lepayTeacher.model.entity.process;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupStudentEntity implements Parcelable {
    private boolean select;
    private String personId;
    private String name;
    private String portrait;

    public GroupStudentEntity() {
    }

    protected GroupStudentEntity(Parcel in) {
        // The first byte read is the select flag; any non-zero value means selected, which matches
        // the 1 or 0 written below.
        this.select = in.readByte() != 0;
        this.personId = in.readString();
        this.name = in.readString();
        this.portrait = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeString(this.personId);
        dest.writeString(this.name);
        dest.writeString(this.portrait);
    }

    public static final Parcelable.Creator<GroupStudentEntity> CREATOR = new Parcelable.Creator<GroupStudentEntity>() {
        @Override
        public GroupStudentEntity createFromParcel(Parcel source) {
            return new GroupStudentEntity(source);
        }

        @Override
        public GroupStudentEntity[] newArray(int size) {
            return new GroupStudentEntity[size];
        }
    };

    public boolean isSelect() {
        return select;
    }

    public String getPersonId() {
        return personId;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
