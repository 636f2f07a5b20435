/*
 * Holds one role as an int id and a String name and lets Android pass it between components in a
 * Parcel. writeToParcel writes roleId and then roleName, and CREATOR rebuilds the object through
 * the protected Parcel constructor, which has to read the two values back in that same order.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 角色列表类
 */
public class roleListModel implements Parcelable {
    /**
     * 角色Id
     */
    private int  roleId;
    /**
     * 角色Name
     */
    private String roleName;

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.roleId);
        parcel.writeString(this.roleName);

    }

    public roleListModel() {
    }

    /**
     * Reads the int before the string to mirror writeToParcel; a change to the order on one side
     * has to be made on the other side too.
     */
    protected roleListModel(Parcel in) {
        this.roleId = in.readInt();
        this.roleName = in.readString();

    }

    public static final Parcelable.Creator<roleListModel> CREATOR = new Parcelable.Creator<roleListModel>() {
        @Override
        public roleListModel createFromParcel(Parcel source) {
            return readModel(source);
        }

        @Override
        public roleListModel[] newArray(int size) {
            return makeArray(size);
        }

        public roleListModel readModel(Parcel source){
            return  new roleListModel(source);
        }

        // Returns an array of nulls of the requested size, which newArray hands to the framework
        // to fill.
        public roleListModel[] makeArray(int size){
            return  new roleListModel[size];
        }
    };
}
