/*
 * Describes one selectable person in a student list, with a checked flag for selection and a role
 * id and name that can be changed in place. It is both Serializable and Parcelable. Every field is
 * a String, int or boolean, so default serialization needs no extra code. The Parcel path writes
 * and reads the nine fields in one fixed order through writeToParcel, the Parcel constructor and
 * CREATOR.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class studentListModel implements Serializable, Parcelable {
    private String personId;
    private String name;
    private String className;
    private String age;
    private int sex;
    private boolean checked;
    private int roleId;
    private String rolename;
    private String portrait;

    public studentListModel() {
    }

    /**
     * Parameter order (portrait before className, roleId before rolename, checked last) differs
     * from field and Parcel order; age and sex are not set here and stay null and 0.
     */
    public studentListModel(String personId, String name, String portrait, String className, int roleId, String rolename, boolean checked) {
        this.personId = personId;
        this.name = name;
        this.portrait = portrait;
        this.className = className;
        this.roleId = roleId;
        this.rolename = rolename;
        this.checked = checked;
    }

    public String getPersonId() {
        return personId;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    public String getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public boolean isChecked() {
        return checked;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getRolename() {
        return rolename;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.personId);
        dest.writeString(this.name);
        dest.writeString(this.className);
        dest.writeString(this.age);
        dest.writeInt(this.sex);
        // checked is stored as one byte: true is written as 1 and false as 0, and the Parcel
        // constructor treats any non-zero byte as true, so 1 comes back as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.roleId);
        dest.writeString(this.rolename);
        dest.writeString(this.portrait);
    }

    protected studentListModel(Parcel in) {
        this.personId = in.readString();
        this.name = in.readString();
        this.className = in.readString();
        this.age = in.readString();
        this.sex = in.readInt();
        this.checked = in.readByte() != 0;
        this.roleId = in.readInt();
        this.rolename = in.readString();
        this.portrait = in.readString();
    }

    public static final Creator<studentListModel> CREATOR = new Creator<studentListModel>() {
        @Override
        public studentListModel createFromParcel(Parcel source) {
            return new studentListModel(source);
        }

        @Override
        public studentListModel[] newArray(int size) {
            return new studentListModel[size];
        }
    };
}
