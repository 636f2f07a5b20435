/*
 * Describes a department together with its member list and two counters, the total number of
 * entries and the number selected. It is Parcelable, so it can be put into an Android Intent or
 * Bundle. writeToParcel and the Parcel constructor must handle the fields in the same order, with
 * the member list delegated to DepartmentPersonEntity's own CREATOR.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DepartmentEntity implements Parcelable {

    private long id;
    private String name;
    /**
     * Both counters start at 0 and are changed only through their setters; nothing in this class
     * recomputes them from persons.
     */
    private int allDataNum = 0;
    private int selectDataNum = 0;
    private List<DepartmentPersonEntity> persons;

    public int getAllDataNum() {
        return allDataNum;
    }

    public void setAllDataNum(int allDataNum) {
        this.allDataNum = allDataNum;
    }

    public int getSelectDataNum() {
        return selectDataNum;
    }

    public void setSelectDataNum(int selectDataNum) {
        this.selectDataNum = selectDataNum;
    }

    public DepartmentEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DepartmentPersonEntity> getPersons() {
        return persons;
    }

    public void setPersons(List<DepartmentPersonEntity> persons) {
        this.persons = persons;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, name, allDataNum, selectDataNum, persons. A Parcel stores values by
        // position, not by name, so any change here must be mirrored in the constructor below.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.allDataNum);
        dest.writeInt(this.selectDataNum);
        // A null list is written as a marker, and createTypedArrayList then returns null, so
        // persons can come back null.
        dest.writeTypedList(this.persons);
    }

    protected DepartmentEntity(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.allDataNum = in.readInt();
        this.selectDataNum = in.readInt();
        // Each element is rebuilt through DepartmentPersonEntity.CREATOR, which must read exactly
        // what that class writes.
        this.persons = in.createTypedArrayList(DepartmentPersonEntity.CREATOR);
    }

    @Override
    public String toString() {
        // Includes persons, so each member's own toString is called and the output grows with the
        // list.
        return "DepartmentEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", allDataNum=" + allDataNum +
                ", selectDataNum=" + selectDataNum +
                ", persons=" + persons +
                '}';
    }

    /**
     * The Android framework uses this creator to rebuild instances and typed arrays when reading
     * from a Parcel.
     */
    public static final Parcelable.Creator<DepartmentEntity> CREATOR = new Parcelable.Creator<DepartmentEntity>() {
        @Override
        public DepartmentEntity createFromParcel(Parcel source) {
            return new DepartmentEntity(source);
        }

        @Override
        public DepartmentEntity[] newArray(int size) {
            return new DepartmentEntity[size];
        }
    };
}
