/*
 * Holds one person's entry and exit detail: a name, an int flag for whether they are on site, and
 * a list of records, each with an address, time, type, status and weekday. Both the outer class
 * and the nested record class are Parcelable. The outer class writes its list through
 * writeTypedList, so every record is serialised by the nested class's writeToParcel and rebuilt by
 * its CREATOR. Write and read order must match in each class.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 教师端出入校详情实体
 */
public class EntryDetailEntity implements Parcelable {

    /**
     * 姓名
     */
    private String name;
    /**
     * 是否在校
     */
    private int inResidence;
    /**
     * 进出校记录
     */
    private List<EntryDetailEntityItem> entryRecord;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getInResidence() {
        return inResidence;
    }

    public void setInResidence(int inResidence) {
        this.inResidence = inResidence;
    }

    public List<EntryDetailEntityItem> getEntryRecord() {
        return entryRecord;
    }

    public void setEntryRecord(List<EntryDetailEntityItem> entryRecord) {
        this.entryRecord = entryRecord;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is name, inResidence, entryRecord. The Parcel constructor reads the same sequence,
        // since values are read back by position.
        dest.writeString(this.name);
        dest.writeInt(this.inResidence);
        // A null list survives the round trip as null; each non-null element is written by
        // EntryDetailEntityItem.writeToParcel.
        dest.writeTypedList(this.entryRecord);
    }

    public EntryDetailEntity() {
    }

    protected EntryDetailEntity(Parcel in) {
        this.name = in.readString();
        this.inResidence = in.readInt();
        // Relies on EntryDetailEntityItem.CREATOR, which must read the fields in the order that
        // writeToParcel wrote them.
        this.entryRecord = in.createTypedArrayList(EntryDetailEntityItem.CREATOR);
    }

    /**
     * The Android framework uses this creator when the detail is read back from an Intent or
     * Bundle.
     */
    public static final Parcelable.Creator<EntryDetailEntity> CREATOR = new Parcelable.Creator<EntryDetailEntity>() {
        @Override
        public EntryDetailEntity createFromParcel(Parcel source) {
            return new EntryDetailEntity(source);
        }

        @Override
        public EntryDetailEntity[] newArray(int size) {
            return new EntryDetailEntity[size];
        }
    };

    /**
     * 进出校详情中进出校的记录子项
     */
    public static class EntryDetailEntityItem implements Parcelable {
        /**
         * 地理位置
         */
        private String address;
        /**
         * 时间
         */
        private String time;
        /**
         * 类型
         */
        private int type;
        /**
         * 状态
         */
        private int status;
        /**
         * 星期
         */
        private String week;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is address, time, type, status, week, mixing strings and ints. A mismatch with
            // the constructor below would read an int slot as a string and corrupt every later
            // field.
            dest.writeString(this.address);
            dest.writeString(this.time);
            dest.writeInt(this.type);
            dest.writeInt(this.status);
            dest.writeString(this.week);
        }

        public EntryDetailEntityItem() {
        }

        /**
         * Reads in the same order as writeToParcel; adding a field requires inserting it at the
         * same position in both places.
         */
        protected EntryDetailEntityItem(Parcel in) {
            this.address = in.readString();
            this.time = in.readString();
            this.type = in.readInt();
            this.status = in.readInt();
            this.week = in.readString();
        }

        /**
         * Used by the outer class's createTypedArrayList to rebuild each record.
         */
        public static final Parcelable.Creator<EntryDetailEntityItem> CREATOR = new Parcelable.Creator<EntryDetailEntityItem>() {
            @Override
            public EntryDetailEntityItem createFromParcel(Parcel source) {
                return new EntryDetailEntityItem(source);
            }

            @Override
            public EntryDetailEntityItem[] newArray(int size) {
                return new EntryDetailEntityItem[size];
            }
        };
    }
}
