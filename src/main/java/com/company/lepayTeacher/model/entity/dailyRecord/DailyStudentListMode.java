/*
 * Parcelable student row with a checked flag, a long personId, a picture, a name and a class name.
 * Only checked can change after creation. The Parcel constructor and writeToParcel must list the
 * fields in the same order, so that a row passed through a Parcel comes back intact.
 */
package com.company.lepayTeacher.model.entity.dailyRecord;

import android.os.Parcel;
import android.os.Parcelable;

public class DailyStudentListMode implements Parcelable {
    private boolean checked;
    private long personId;
    private String pic;
    private String personName;
    private String className;

    public DailyStudentListMode() {
    }

    /**
     * Reads a byte, a long, then three Strings, mirroring writeToParcel; reading personId with
     * readInt instead would misalign every later field.
     */
    protected DailyStudentListMode(Parcel in) {
        // A checked row was written as byte 1, so it reads back true; 0 reads back false.
        this.checked = in.readByte() != 0;
        this.personId = in.readLong();
        this.pic = in.readString();
        this.personName = in.readString();
        this.className = in.readString();
    }

    /**
     * Android uses createFromParcel for each row and newArray for typed arrays when a list is
     * unparceled.
     */
    public static final Parcelable.Creator<DailyStudentListMode> CREATOR = new Parcelable.Creator<DailyStudentListMode>() {
        @Override
        public DailyStudentListMode createFromParcel(Parcel source) {
            return new DailyStudentListMode(source);
        }

        @Override
        public DailyStudentListMode[] newArray(int size) {
            return new DailyStudentListMode[size];
        }
    };

    public boolean isChecked() {
        return checked;
    }

    public long getPersonId() {
        return personId;
    }

    public String getPic() {
        return pic;
    }

    public String getPersonName() {
        return personName;
    }

    public String getClassName() {
        return className;
    }

    /**
     * The only setter, so selection is the one part of a row that changes after parsing or
     * unparceling.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * checked is written first, so it must stay first in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeLong(this.personId);
        dest.writeString(this.pic);
        dest.writeString(this.personName);
        dest.writeString(this.className);
    }
}
