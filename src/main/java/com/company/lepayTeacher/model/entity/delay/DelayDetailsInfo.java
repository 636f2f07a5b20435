/*
 * Describes one record with a total count, an attend count, course, classroom and teacher names,
 * and a list of DelayStudentInfo entries, made Parcelable so it can be passed between Android
 * components. writeToParcel writes the two ints, then the three strings, then the student list.
 * The Parcel constructor, used by CREATOR, reads them back in that same order. The student list is
 * rebuilt through DelayStudentInfo.CREATOR, so that type must read itself exactly as it writes
 * itself.
 */
package com.company.lepayTeacher.model.entity.delay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DelayDetailsInfo implements Parcelable{

    private int total;
    private int attend;
    private String courseName;
    private String classroom;
    private String teacherName;
    private List<DelayStudentInfo> students;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getAttend() {
        return attend;
    }

    public void setAttend(int attend) {
        this.attend = attend;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getClassroom() {
        return classroom;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public List<DelayStudentInfo> getStudents() {
        return students;
    }

    public void setStudents(List<DelayStudentInfo> students) {
        this.students = students;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeInt(this.attend);
        dest.writeString(this.courseName);
        dest.writeString(this.classroom);
        dest.writeString(this.teacherName);
        // writeTypedList writes a marker for a null list, so a missing student list is restored as
        // null rather than as an empty list.
        dest.writeTypedList(this.students);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The no-argument constructor leaves both counts at 0 and the strings and student list null.
     */
    public DelayDetailsInfo() {
    }

    protected DelayDetailsInfo(Parcel in) {
        this.total = in.readInt();
        this.attend = in.readInt();
        this.courseName = in.readString();
        this.classroom = in.readString();
        this.teacherName = in.readString();
        // createTypedArrayList builds a new ArrayList, so the restored object never shares the
        // list instance that was written.
        this.students = in.createTypedArrayList(DelayStudentInfo.CREATOR);
    }

    public static final Creator<DelayDetailsInfo> CREATOR = new Creator<DelayDetailsInfo>() {
        @Override
        public DelayDetailsInfo createFromParcel(Parcel source) {
            return new DelayDetailsInfo(source);
        }

        @Override
        public DelayDetailsInfo[] newArray(int size) {
            return new DelayDetailsInfo[size];
        }
    };
}
