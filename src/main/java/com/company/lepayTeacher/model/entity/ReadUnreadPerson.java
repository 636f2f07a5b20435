/*
 * Groups four lists of ReadPersonBean, a flag and an int, and carries them across Android
 * components as one Parcel. writeToParcel writes each list with writeTypedList, which stores a
 * count and then each element's own fields. The Parcel constructor rebuilds the lists with
 * createTypedArrayList through ReadPersonBean.CREATOR. The nested ReadPersonBean has its own
 * matching writeToParcel and Parcel constructor, which those list calls run for each element. The
 * setters store the list reference they are given, so later changes to that list show up in this
 * object.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReadUnreadPerson implements Parcelable {
    private ArrayList<ReadPersonBean> readPerson;//已读人列表
    private ArrayList<ReadPersonBean> unReadPerson;//未读人列表

    private boolean isPublisher;
    private int surplusTime;

    public boolean isPublisher() {
        return isPublisher;
    }

    public void setPublisher(boolean publisher) {
        isPublisher = publisher;
    }

    public int getSurplusTime() {
        return surplusTime;
    }

    public void setSurplusTime(int surplusTime) {
        this.surplusTime = surplusTime;
    }

    /**
     * These two lists are declared below the accessors for the flag and the int, but in the parcel
     * they follow the first two lists and come before the flag.
     */
    private ArrayList<ReadPersonBean> hasComment;//已评论人列表
    private ArrayList<ReadPersonBean> notComment;//未评论人列表

    public ArrayList<ReadPersonBean> getReadPerson() {
        return readPerson;
    }

    public void setReadPerson(ArrayList<ReadPersonBean> readPerson) {
        this.readPerson = readPerson;
    }

    public ArrayList<ReadPersonBean> getUnReadPerson() {
        return unReadPerson;
    }

    public void setUnReadPerson(ArrayList<ReadPersonBean> unReadPerson) {
        this.unReadPerson = unReadPerson;
    }

    public ArrayList<ReadPersonBean> getHasComment() {
        return hasComment;
    }

    public void setHasComment(ArrayList<ReadPersonBean> hasComment) {
        this.hasComment = hasComment;
    }

    public ArrayList<ReadPersonBean> getNotComment() {
        return notComment;
    }

    public void setNotComment(ArrayList<ReadPersonBean> notComment) {
        this.notComment = notComment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a count of -1 and comes back as null, while an empty list
        // comes back empty. For example, lists of sizes 2, 1, 0 and null give counts 2, 1, 0 and
        // -1, each followed by its elements, and then the flag byte and the int.
        dest.writeTypedList(this.readPerson);
        dest.writeTypedList(this.unReadPerson);
        dest.writeTypedList(this.hasComment);
        dest.writeTypedList(this.notComment);
        dest.writeByte(this.isPublisher ? (byte) 1 : (byte) 0);
        dest.writeInt(this.surplusTime);
    }

    public ReadUnreadPerson() {
    }

    protected ReadUnreadPerson(Parcel in) {
        // Each call reads a count and then that many ReadPersonBean records, so the four lists
        // must be read in the order they were written.
        this.readPerson = in.createTypedArrayList(ReadPersonBean.CREATOR);
        this.unReadPerson = in.createTypedArrayList(ReadPersonBean.CREATOR);
        this.hasComment = in.createTypedArrayList(ReadPersonBean.CREATOR);
        this.notComment = in.createTypedArrayList(ReadPersonBean.CREATOR);
        // Non-zero means true.
        this.isPublisher = in.readByte() != 0;
        this.surplusTime = in.readInt();
    }

    public static final Creator<ReadUnreadPerson> CREATOR = new Creator<ReadUnreadPerson>() {
        @Override
        public ReadUnreadPerson createFromParcel(Parcel source) {
            return new ReadUnreadPerson(source);
        }

        @Override
        public ReadUnreadPerson[] newArray(int size) {
            return new ReadUnreadPerson[size];
        }
    };


    public static class ReadPersonBean implements Parcelable {
        private String personId;
        private String studentName;//学生名
        private String portrait;
        /**
         * Starts at 0, so a bean made with the no-arg constructor parcels a zero time unless
         * setApplyTime is called.
         */
        private long applyTime = 0;

        public ReadPersonBean() {
        }

        /**
         * Fills all four fields directly, without going through a parcel.
         */
        public ReadPersonBean(String personId, String studentName, String portrait, long applyTime) {
            this.personId = personId;
            this.studentName = studentName;
            this.portrait = portrait;
            this.applyTime = applyTime;
        }

        public long getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(long applyTime) {
            this.applyTime = applyTime;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getPersonId() {
            return personId;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.personId);
            dest.writeString(this.studentName);
            dest.writeString(this.portrait);
            dest.writeLong(this.applyTime);
        }

        /**
         * Mirrors writeToParcel with three strings and then one long; a mismatch here would also
         * misalign every later element in the enclosing typed list.
         */
        protected ReadPersonBean(Parcel in) {
            this.personId = in.readString();
            this.studentName = in.readString();
            this.portrait = in.readString();
            this.applyTime = in.readLong();
        }

        public static final Creator<ReadPersonBean> CREATOR = new Creator<ReadPersonBean>() {
            @Override
            public ReadPersonBean createFromParcel(Parcel source) {
                return new ReadPersonBean(source);
            }

            @Override
            public ReadPersonBean[] newArray(int size) {
                return new ReadPersonBean[size];
            }
        };
    }
}
