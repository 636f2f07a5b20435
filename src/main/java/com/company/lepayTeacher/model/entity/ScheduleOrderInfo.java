/*
 * Parcelable booking of a course in a classroom at a time slot on a date. It holds three int ids,
 * the date as a string, and the course and classroom names. It is rebuilt through CREATOR, whose
 * Parcel constructor must read the fields in the same order writeToParcel writes them.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ScheduleOrderInfo implements Parcelable {
    private int courseId;
    private int classroomId;
    private int timeId;
    private String date;
    private String courseName;
    private String classroomName;

    public static final Creator<ScheduleOrderInfo> CREATOR = new Creator<ScheduleOrderInfo>() {
        @Override
        public ScheduleOrderInfo createFromParcel(Parcel in) {
            return new ScheduleOrderInfo(in);
        }

        @Override
        public ScheduleOrderInfo[] newArray(int size) {
            return new ScheduleOrderInfo[size];
        }
    };

    public ScheduleOrderInfo() {
    }

    /**
     * Reads three ints (course, classroom, time) and then three strings (date, course name,
     * classroom name). Reordering only one side would put each id or name into the wrong field.
     */
    protected ScheduleOrderInfo(Parcel in) {
        courseId = in.readInt();
        classroomId = in.readInt();
        timeId = in.readInt();
        date = in.readString();
        courseName = in.readString();
        classroomName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must stay identical to the Parcel constructor's; this matters most for
        // the three ints, which a mistake would shuffle without any error.
        dest.writeInt(courseId);
        dest.writeInt(classroomId);
        dest.writeInt(timeId);
        dest.writeString(date);
        dest.writeString(courseName);
        dest.writeString(classroomName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getClassroomId() {
        return classroomId;
    }

    public int getTimeId() {
        return timeId;
    }

    public String getDate() {
        return date;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getClassroomName() {
        return classroomName;
    }
}
