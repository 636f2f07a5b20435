/*
 * Parcelable row for a student with course, teacher and classroom text, total and attend counts,
 * an int status, a name and a portrait. The header flag and the setters for course, teacher,
 * classroom, total and attend let code build rows itself as well as parse them. studentId, status,
 * name and portrait stay as parsed. The Parcel constructor and writeToParcel share one ten-field
 * order.
 */
package com.company.lepayTeacher.model.entity.delay;

import android.os.Parcel;
import android.os.Parcelable;

public class DelayStudentInfo implements Parcelable {
    /**
     * header is false by default; setHeader marks a row, and the flag is the first value
     * parcelled.
     */
    private boolean header;
    private int studentId;
    private String courseName;
    private String teacherName;
    private String classroom;
    private int total;
    private int attend;
    private int status;
    private String name;
    private String portrait;

    public DelayStudentInfo() {
    }

    /**
     * Reads a byte, an int, three Strings, three ints and two Strings, matching writeToParcel
     * field for field; a new field must go in the same spot in both.
     */
    protected DelayStudentInfo(Parcel in) {
        this.header = in.readByte() != 0;
        this.studentId = in.readInt();
        this.courseName = in.readString();
        this.teacherName = in.readString();
        this.classroom = in.readString();
        this.total = in.readInt();
        this.attend = in.readInt();
        this.status = in.readInt();
        this.name = in.readString();
        this.portrait = in.readString();
    }

    /**
     * createFromParcel rebuilds one row; newArray gives the typed array Android needs when reading
     * a list of rows.
     */
    public static final Parcelable.Creator<DelayStudentInfo> CREATOR = new Parcelable.Creator<DelayStudentInfo>() {
        @Override
        public DelayStudentInfo createFromParcel(Parcel source) {
            return new DelayStudentInfo(source);
        }

        @Override
        public DelayStudentInfo[] newArray(int size) {
            return new DelayStudentInfo[size];
        }
    };

    public boolean isHeader() {
        return header;
    }

    public int getStudentId() {
        return studentId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getClassroom() {
        return classroom;
    }

    public int getTotal() {
        return total;
    }

    public int getAttend() {
        return attend;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    /**
     * setAttend and setTotal take any int; nothing keeps attend at or below total, so a row can
     * show 12 of 10.
     */
    public void setAttend(int attend) {
        this.attend = attend;
    }

    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    /**
     * 0 says the row holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A header row is written as byte 1 and read back as true; the order here must match the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.header ? (byte) 1 : (byte) 0);
        dest.writeInt(this.studentId);
        dest.writeString(this.courseName);
        dest.writeString(this.teacherName);
        dest.writeString(this.classroom);
        dest.writeInt(this.total);
        dest.writeInt(this.attend);
        dest.writeInt(this.status);
        dest.writeString(this.name);
        dest.writeString(this.portrait);
    }
}
