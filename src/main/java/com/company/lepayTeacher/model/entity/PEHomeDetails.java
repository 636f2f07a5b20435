/*
 * Home view model with allowCustomize and commentType flags, page-wide increase and reduce totals,
 * and a list of ListBean rows. Each row describes a named entry with a group id, portrait,
 * acronym, student id, count, check flag, and total, increase and reduce scores. Only ListBean is
 * Parcelable, so rows can be passed between Android components one by one while the outer object
 * cannot be parceled. A row is either filled from outside, built with the three-value constructor,
 * or rebuilt from a Parcel.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PEHomeDetails {
    private boolean allowCustomize;
    private int commentType;
    /**
     * The page totals are separate fields and are not computed here from the rows.
     */
    private float totalIncrease;
    private float totalReduce;
    private List<PEHomeDetails.ListBean> list;

    public boolean isAllowCustomize() {
        return allowCustomize;
    }

    public int getCommentType() {
        return commentType;
    }

    public float getTotalIncrease() {
        return totalIncrease;
    }

    public float getTotalReduce() {
        return totalReduce;
    }

    public List<PEHomeDetails.ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {
        private String name;
        private int count;
        private long groupId;
        private String portrait;
        private boolean check;
        private float totalScore;
        private float increaseScore;
        private float reduceScore;
        private String acronym;
        private String studentId;

        public ListBean() {
        }

        /**
         * Sets only groupId, name and check. count is 0, the three scores are 0f, and portrait,
         * acronym and studentId stay null until set. groupId and the scores have no setters, so
         * rows built this way keep scores of 0f.
         */
        public ListBean(long groupId, String name, boolean check) {
            this.groupId = groupId;
            this.name = name;
            this.check = check;
        }

        /**
         * Reads ten values in the same order and types that writeToParcel writes them: string,
         * int, long, string, byte, three floats, two strings. Reading groupId with readInt instead
         * of readLong, or swapping any two reads, shifts every later field.
         */
        protected ListBean(Parcel in) {
            this.name = in.readString();
            this.count = in.readInt();
            this.groupId = in.readLong();
            this.portrait = in.readString();
            this.check = in.readByte() != 0;
            this.totalScore = in.readFloat();
            this.increaseScore = in.readFloat();
            this.reduceScore = in.readFloat();
            this.acronym = in.readString();
            this.studentId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeInt(this.count);
            dest.writeLong(this.groupId);
            dest.writeString(this.portrait);
            // check is written as one byte, 1 or 0, and any nonzero byte reads back as true.
            dest.writeByte(this.check ? (byte) 1 : (byte) 0);
            dest.writeFloat(this.totalScore);
            dest.writeFloat(this.increaseScore);
            dest.writeFloat(this.reduceScore);
            dest.writeString(this.acronym);
            dest.writeString(this.studentId);
        }

        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public long getGroupId() {
            return groupId;
        }

        public String getPortrait() {
            return portrait;
        }

        public boolean isCheck() {
            return check;
        }

        public float getTotalScore() {
            return totalScore;
        }

        public float getIncreaseScore() {
            return increaseScore;
        }

        public float getReduceScore() {
            return reduceScore;
        }

        public String getAcronym() {
            return acronym;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setAcronym(String acronym) {
            this.acronym = acronym;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }
    }
}
