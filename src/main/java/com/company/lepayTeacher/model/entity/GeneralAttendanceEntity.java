/*
 * Attendance summary for one class, passable through a Parcel together with its list of
 * TitleShowBean rows, each a title, count and unit as text. Parcelling writes the class fields,
 * then the typed list, then the three totals, and the reading constructor must consume them in the
 * same sequence. isSetDefault is the only writable top-level field, so a caller can change it and
 * parcel the object again. The totals are not recomputed from titleShow.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GeneralAttendanceEntity implements Parcelable {
    private String className;
    private int classId;
    private int isSetDefault;
    private List<GeneralAttendanceEntity.TitleShowBean> titleShow;
    private int totalCount;
    private int hasAttend;
    private int notHasAttend;

    public String getClassName() {
        return className;
    }

    public int getClassId() {
        return classId;
    }

    public int getIsSetDefault() {
        return isSetDefault;
    }

    public List<GeneralAttendanceEntity.TitleShowBean> getTitleShow() {
        return titleShow;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getHasAttend() {
        return hasAttend;
    }

    public int getNotHasAttend() {
        return notHasAttend;
    }

    public void setIsSetDefault(int isSetDefault) {
        this.isSetDefault = isSetDefault;
    }

    public GeneralAttendanceEntity() {
    }

    protected GeneralAttendanceEntity(Parcel in) {
        className = in.readString();
        classId = in.readInt();
        isSetDefault = in.readInt();
        // createTypedArrayList rebuilds each element with TitleShowBean.CREATOR, pairing with
        // writeTypedList below; a null list written by writeTypedList comes back as null.
        titleShow = in.createTypedArrayList(TitleShowBean.CREATOR);
        // Read after the list, matching the write order totalCount, hasAttend, notHasAttend;
        // reading them before the list would shift every value.
        totalCount = in.readInt();
        hasAttend = in.readInt();
        notHasAttend = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(className);
        dest.writeInt(classId);
        dest.writeInt(isSetDefault);
        // writeTypedList records the size and each element's own writeToParcel output without
        // class names, so the reader must already know the element type.
        dest.writeTypedList(titleShow);
        dest.writeInt(totalCount);
        dest.writeInt(hasAttend);
        dest.writeInt(notHasAttend);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GeneralAttendanceEntity> CREATOR = new Creator<GeneralAttendanceEntity>() {
        @Override
        public GeneralAttendanceEntity createFromParcel(Parcel in) {
            return new GeneralAttendanceEntity(in);
        }

        @Override
        public GeneralAttendanceEntity[] newArray(int size) {
            return new GeneralAttendanceEntity[size];
        }
    };

    public static class TitleShowBean implements Parcelable {
        private String title;
        private String count;
        private String unit;

        public String getTitle() {
            return title;
        }

        public String getCount() {
            return count;
        }

        public String getUnit() {
            return unit;
        }

        public TitleShowBean() {
        }

        /**
         * Reads title, count, unit in the same order writeToParcel writes them.
         */
        protected TitleShowBean(Parcel in) {
            title = in.readString();
            count = in.readString();
            unit = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(count);
            dest.writeString(unit);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TitleShowBean> CREATOR = new Creator<TitleShowBean>() {
            @Override
            public TitleShowBean createFromParcel(Parcel in) {
                return new TitleShowBean(in);
            }

            @Override
            public TitleShowBean[] newArray(int size) {
                return new TitleShowBean[size];
            }
        };
    }
}
