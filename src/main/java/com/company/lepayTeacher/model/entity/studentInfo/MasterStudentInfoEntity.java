/*
 * Describes one student (class, grade, name, picture, id and two int codes) and can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the seven fields in the same order and with the same types, since a Parcel holds values by
 * position and not by name. CREATOR is how the platform rebuilds the object on the receiving side.
 */
package com.company.lepayTeacher.model.entity.studentInfo;

import android.os.Parcel;
import android.os.Parcelable;

public class MasterStudentInfoEntity implements Parcelable {
    private String className;
    private String gradeName;
    private String studentName;
    private int gradeType;
    private int inResidence;
    private String pic;
    private String studentId;

    public MasterStudentInfoEntity() {
    }

    /**
     * Reads String, String, String, int, int, String, String, the same order writeToParcel uses;
     * moving or adding a field in only one of the two shifts every later read.
     */
    protected MasterStudentInfoEntity(Parcel in) {
        this.className = in.readString();
        this.gradeName = in.readString();
        this.studentName = in.readString();
        this.gradeType = in.readInt();
        this.inResidence = in.readInt();
        this.pic = in.readString();
        this.studentId = in.readString();
    }

    public static final Parcelable.Creator<MasterStudentInfoEntity> CREATOR = new Parcelable.Creator<MasterStudentInfoEntity>() {
        @Override
        public MasterStudentInfoEntity createFromParcel(Parcel source) {
            return new MasterStudentInfoEntity(source);
        }

        @Override
        public MasterStudentInfoEntity[] newArray(int size) {
            return new MasterStudentInfoEntity[size];
        }
    };

    public String getClassName() {
        return className;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getStudentName() {
        return studentName;
    }

    public int getGradeType() {
        return gradeType;
    }

    public int getInResidence() {
        return inResidence;
    }

    public String getPic() {
        return pic;
    }

    public String getStudentId() {
        return studentId;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.className);
        dest.writeString(this.gradeName);
        dest.writeString(this.studentName);
        dest.writeInt(this.gradeType);
        dest.writeInt(this.inResidence);
        dest.writeString(this.pic);
        dest.writeString(this.studentId);
    }
}
