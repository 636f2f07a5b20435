/*
 * Describes one selectable teacher with a checked flag, and can travel as a Serializable or as a
 * Parcelable. writeToParcel writes personId, name, departmentName, portrait and checked in that
 * order, and the Parcel constructor reads them back in the same order. The two must change
 * together, since a Parcel stores values by position.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class teacherListModel implements Serializable, Parcelable {
    private String personId;
    private String name;
    private String departmentName;
    private String portrait;
    private boolean checked;

    public teacherListModel() {
    }

    /**
     * Parameters take portrait before departmentName, the reverse of field and Parcel order, so
     * the two String arguments can be swapped without a compile error.
     */
    public teacherListModel(String personId, String name, String portrait, String departmentName, boolean checked) {
        this.personId = personId;
        this.name = name;
        this.portrait = portrait;
        this.departmentName = departmentName;
        this.checked = checked;
    }

    public String getPersonId() {
        return personId;
    }

    public String getName() {
        return name;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getPortrait() {
        return portrait;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.personId);
        dest.writeString(this.name);
        dest.writeString(this.departmentName);
        dest.writeString(this.portrait);
        // checked is written as one byte, 1 for true and 0 for false; reading treats any non-zero
        // byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    protected teacherListModel(Parcel in) {
        this.personId = in.readString();
        this.name = in.readString();
        this.departmentName = in.readString();
        this.portrait = in.readString();
        this.checked = in.readByte() != 0;
    }

    public static final Creator<teacherListModel> CREATOR = new Creator<teacherListModel>() {
        @Override
        public teacherListModel createFromParcel(Parcel source) {
            return new teacherListModel(source);
        }

        @Override
        public teacherListModel[] newArray(int size) {
            return new teacherListModel[size];
        }
    };
}
