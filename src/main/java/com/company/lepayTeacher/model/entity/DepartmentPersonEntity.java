/*
 * Person entry in a department picker that can be passed through a Parcel; checked is the only
 * field with a setter, so selection state is the only thing callers can change once an instance
 * exists.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DepartmentPersonEntity implements Parcelable {
    private String name;
    private boolean checked;
    private int id;
    private String departmentName;
    private String pic;

    public DepartmentPersonEntity() {
    }

    /**
     * Field order must mirror writeToParcel exactly: name, checked byte, id, departmentName, pic;
     * a new field has to be added at the same position in both methods.
     */
    protected DepartmentPersonEntity(Parcel in) {
        this.name = in.readString();
        this.checked = in.readByte() != 0;
        this.id = in.readInt();
        this.departmentName = in.readString();
        this.pic = in.readString();
    }

    /**
     * Must stay public static final and named CREATOR, because Android looks it up by that name
     * when rebuilding instances from a Parcel.
     */
    public static final Parcelable.Creator<DepartmentPersonEntity> CREATOR = new Parcelable.Creator<DepartmentPersonEntity>() {
        @Override
        public DepartmentPersonEntity createFromParcel(Parcel source) {
            return new DepartmentPersonEntity(source);
        }

        @Override
        public DepartmentPersonEntity[] newArray(int size) {
            return new DepartmentPersonEntity[size];
        }
    };

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public int getId() {
        return id;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getPic() {
        return pic;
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
        dest.writeString(this.name);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.id);
        dest.writeString(this.departmentName);
        dest.writeString(this.pic);
    }
}
