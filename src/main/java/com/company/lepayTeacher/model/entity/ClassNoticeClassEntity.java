/*
 * Carries a class id, name, member count and grade type, and passes them between Android
 * components as a Parcelable. writeToParcel writes int, string, int, string in that order, and the
 * Parcel constructor reads them back in the same order. CREATOR rebuilds instances from a Parcel
 * by calling that constructor.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassNoticeClassEntity implements Parcelable {
    private int classId;
    private String className;
    private int count;
    private String gradeType;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGradeType() {
        return gradeType;
    }

    public void setGradeType(String gradeType) {
        this.gradeType = gradeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor. Writing gradeType before count, for
     * example, would make the reader take a string's bytes as the count.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.classId);
        dest.writeString(this.className);
        dest.writeInt(this.count);
        dest.writeString(this.gradeType);
    }

    /**
     * Empty constructor for building the object in code and filling it through the setters.
     */
    public ClassNoticeClassEntity() {
    }

    protected ClassNoticeClassEntity(Parcel in) {
        this.classId = in.readInt();
        this.className = in.readString();
        this.count = in.readInt();
        this.gradeType = in.readString();
    }

    /**
     * Static CREATOR that Parcelable requires. newArray only allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<ClassNoticeClassEntity> CREATOR = new Parcelable.Creator<ClassNoticeClassEntity>() {
        @Override
        public ClassNoticeClassEntity createFromParcel(Parcel source) {
            return new ClassNoticeClassEntity(source);
        }

        @Override
        public ClassNoticeClassEntity[] newArray(int size) {
            return new ClassNoticeClassEntity[size];
        }
    };
}
