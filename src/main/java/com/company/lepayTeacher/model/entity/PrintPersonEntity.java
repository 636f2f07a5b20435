/*
 * Holds a person's int id and four strings and makes them Parcelable, and PrintApplyDetailEntity
 * embeds it through writeParcelable and readParcelable. writeToParcel emits the int and then the
 * four strings. The Parcel constructor, called through CREATOR, reads them back in that same
 * order.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PrintPersonEntity implements Parcelable {
    private int personId;// 用户id
    private String name;// 用户名称
    private String mobile;// 电话
    private String portrait;// 头像
    private String rUserId;// 用户rUserid

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setRUserId(String rUserId) {
        this.rUserId = rUserId;
    }

    public int getPersonId() {
        return personId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getRUserId() {
        return rUserId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.personId);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.portrait);
        // Null strings are allowed: writeString records a null marker, and readString turns it
        // back into null.
        dest.writeString(this.rUserId);
    }

    public PrintPersonEntity() {
    }

    /**
     * The read order of int, name, mobile, portrait and rUserId must mirror writeToParcel; because
     * the last four are all strings, a swap would put text in the wrong field without raising any
     * error.
     */
    protected PrintPersonEntity(Parcel in) {
        this.personId = in.readInt();
        this.name = in.readString();
        this.mobile = in.readString();
        this.portrait = in.readString();
        this.rUserId = in.readString();
    }

    public static final Creator<PrintPersonEntity> CREATOR = new Creator<PrintPersonEntity>() {
        @Override
        public PrintPersonEntity createFromParcel(Parcel source) {
            return new PrintPersonEntity(source);
        }

        @Override
        public PrintPersonEntity[] newArray(int size) {
            return new PrintPersonEntity[size];
        }
    };
}
