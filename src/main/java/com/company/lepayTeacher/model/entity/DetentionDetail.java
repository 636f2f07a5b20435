/*
 * Detention record with edit and finish flags, class, start and end times, remark and a list of
 * students, passable through a Parcel. writeToParcel emits fields in a fixed order and the reading
 * constructor must consume them in that same order. The students list is guarded by a presence
 * byte, so a null list comes back as null rather than as an empty list.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DetentionDetail implements Parcelable {
    private boolean canEdit;
    private boolean canFinish;
    private String className;
    private long startTime;
    private long endTime;
    private String remark;
    private List<DetentionStudentInfo> students;
    private String classId;
    private int id;

    public static final Creator<DetentionDetail> CREATOR = new Creator<DetentionDetail>() {
        @Override
        public DetentionDetail createFromParcel(Parcel in) {
            return new DetentionDetail(in);
        }

        @Override
        public DetentionDetail[] newArray(int size) {
            return new DetentionDetail[size];
        }
    };

    public DetentionDetail() {
    }

    protected DetentionDetail(Parcel in) {
        canEdit = in.readByte() != 0;
        canFinish = in.readByte() != 0;
        className = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        remark = in.readString();
        // Presence byte from writeToParcel: 0 means the list was null and nothing follows, so
        // students stays null; any non-zero value means a list follows.
        if (in.readByte() != 0) {
            students = new ArrayList<>();
            // readList needs a class loader to rebuild elements; DetentionStudentInfo is
            // Serializable, so each element goes out and comes back as a serialized object.
            in.readList(students, DetentionStudentInfo.class.getClassLoader());
        }
        classId = in.readString();
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (canEdit ? 1 : 0));
        dest.writeByte((byte) (canFinish ? 1 : 0));
        dest.writeString(className);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(remark);
        // Example: students == null writes byte 0 and skips the list; an empty list writes 1
        // followed by a list of size 0, so the reader gets an empty list, not null.
        dest.writeByte((byte) (students != null ? 1 : 0));
        if (students != null) {
            dest.writeList(students);
        }
        dest.writeString(classId);
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public boolean isCanFinish() {
        return canFinish;
    }

    public String getClassName() {
        return className;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getRemark() {
        return remark;
    }

    public List<DetentionStudentInfo> getStudents() {
        return students;
    }

    public String getClassId() {
        return classId;
    }

    public int getId() {
        return id;
    }
}
