/*
 * A semester entry with an id, a name, a current-semester flag and a selection flag, all written
 * to and read from an Android Parcel in one fixed order.
 */
package com.company.lepayTeacher.model.entity.process;

import android.os.Parcel;
import android.os.Parcelable;

public class PESemesterBean implements Parcelable {
    private String semesterId;//学期id


    private String name;//学期名称
    private boolean isCurrent;//是否是当前学期
    /**
     * Starts false and is also written to the Parcel, so a selection set before parcelling is kept
     * in the copy that is read back.
     */
    private boolean isChecked=false;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getSemesterId() {
        return semesterId;
    }

    public void setSemesterId(String semesterId) {
        this.semesterId = semesterId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }



    @Override public int describeContents() {
        return 0;
    }

    /**
     * The order is id, name, isCurrent, isChecked, with the two flags written as byte 1 or 0. The
     * Parcel constructor must read them back in this order, and it turns any non-zero byte into
     * true.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.semesterId);
        dest.writeString(this.name);
        dest.writeByte(this.isCurrent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public PESemesterBean() {
    }

    protected PESemesterBean(Parcel in) {
        this.semesterId = in.readString();
        this.name = in.readString();
        this.isCurrent = in.readByte() != 0;
        this.isChecked = in.readByte() != 0;
    }

    public static final Creator<PESemesterBean> CREATOR = new Creator<PESemesterBean>() {
        @Override public PESemesterBean createFromParcel(Parcel source) {
            return new PESemesterBean(source);
        }

        @Override public PESemesterBean[] newArray(int size) {
            return new PESemesterBean[size];
        }
    };
}
