/*
 * Holds a list of records, each with text, a voice clip reference and duration, picture strings
 * and score-change points, plus one integer comment type, and lets the whole tree travel through
 * Android's Parcel mechanism. One writeToParcel call on the outer bean serialises all three
 * levels: it writes its int and then its record list, and each RecordBean writes its own fields
 * followed by its nested RecordPointBean list. Reading runs the same sequence through the
 * protected Parcel constructors, which are reached through each class's CREATOR. In every class,
 * writeToParcel and the Parcel constructor must use exactly the same field order, or later fields
 * are read from the wrong positions.
 */
package com.company.lepayTeacher.model.entity.process;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 德育历程
 */
public class PERecordListBean implements Parcelable {
    private int commentType;
    private List<RecordBean> list;

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public List<RecordBean> getList() {
        return list;
    }

    public void setList(List<RecordBean> list) {
        this.list = list;
    }

    /**
     * Writes the type first and the list second, and the Parcel constructor reads them back in
     * that order. A null list is written as a marker and is read back as null rather than as an
     * empty list.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.commentType);
        dest.writeTypedList(this.list);
    }

    public PERecordListBean() {
    }

    /**
     * Only CREATOR.createFromParcel calls this. It uses RecordBean.CREATOR to rebuild each element
     * of the list.
     */
    protected PERecordListBean(Parcel in) {
        this.commentType = in.readInt();
        this.list = in.createTypedArrayList(RecordBean.CREATOR);
    }

    /**
     * Zero means the written contents include no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by its name when unparcelling, so it must keep the
     * name CREATOR.
     */
    public static final Parcelable.Creator<PERecordListBean> CREATOR = new Parcelable.Creator<PERecordListBean>() {
        @Override public PERecordListBean createFromParcel(Parcel source) {
            return new PERecordListBean(source);
        }

        @Override public PERecordListBean[] newArray(int size) {
            return new PERecordListBean[size];
        }
    };

    /**
     * One entry of the list, written to the Parcel field by field in declaration order, with its
     * score points nested as a typed list.
     */
    public static class RecordBean implements Parcelable {
        private long recordId;
        private String briefIntro;//简介
        private String createTime;
        private boolean canDelete;
        private String voice;
        private long voiceTime;
        private String comment;
        /**
         * Starts at -1, so an instance built with the no-arg constructor has a distinct value
         * until it is set. An instance read from a Parcel takes the value that was written
         * instead.
         */
        private long sectionID=-1;
        private List<String> pics;




        private List<RecordPointBean> points;

        public long getSectionID() {
            return sectionID;
        }

        public void setSectionID(long sectionID) {
            this.sectionID = sectionID;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public RecordBean() {
        }



        public long getVoiceTime() {
            return voiceTime;
        }

        public void setVoiceTime(long voiceTime) {
            this.voiceTime = voiceTime;
        }

        public long getRecordId() {
            return recordId;
        }

        public void setRecordId(long recordId) {
            this.recordId = recordId;
        }

        public String getBriefIntro() {
            return briefIntro;
        }

        public void setBriefIntro(String briefIntro) {
            this.briefIntro = briefIntro;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public boolean isCanDelete() {
            return canDelete;
        }

        public void setCanDelete(boolean canDelete) {
            this.canDelete = canDelete;
        }

        public String getVoice() {
            return voice;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        public List<RecordPointBean> getPoints() {
            return points;
        }

        public void setPoints(List<RecordPointBean> points) {
            this.points = points;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.recordId);
            dest.writeString(this.briefIntro);
            dest.writeString(this.createTime);
            // Parcel has no boolean write used here, so the flag becomes byte 1 or 0. The reader
            // treats any non-zero byte as true.
            dest.writeByte(this.canDelete ? (byte) 1 : (byte) 0);
            dest.writeString(this.voice);
            dest.writeLong(this.voiceTime);
            dest.writeString(this.comment);
            // sectionID is written after comment and before the lists. The constructor must read
            // it in that same slot, because Parcel values carry no names.
            dest.writeLong(this.sectionID);
            // pics and points are each written with a length prefix, and a null list comes back as
            // null.
            dest.writeStringList(this.pics);
            dest.writeTypedList(this.points);
        }

        /**
         * Reads the ten values in the order writeToParcel wrote them. For example, a record with
         * recordId 5 and canDelete true is rebuilt with 5 from the first long and true from the
         * byte 1.
         */
        protected RecordBean(Parcel in) {
            this.recordId = in.readLong();
            this.briefIntro = in.readString();
            this.createTime = in.readString();
            this.canDelete = in.readByte() != 0;
            this.voice = in.readString();
            this.voiceTime = in.readLong();
            this.comment = in.readString();
            this.sectionID=in.readLong();
            this.pics = in.createStringArrayList();
            this.points = in.createTypedArrayList(RecordPointBean.CREATOR);
        }

        @Override public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<RecordBean> CREATOR = new Parcelable.Creator<RecordBean>() {
            @Override public RecordBean createFromParcel(Parcel source) {
                return new RecordBean(source);
            }

            @Override public RecordBean[] newArray(int size) {
                return new RecordBean[size];
            }
        };
    }

    /**
     * The leaf of the tree. Its two strings are written and read in the order name, then
     * changeScore.
     */
    public static class RecordPointBean implements Parcelable {
        private String name;//分值点名称
        private String changeScore;//分值变化

        public RecordPointBean() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChangeScore() {
            return changeScore;
        }

        public void setChangeScore(String changeScore) {
            this.changeScore = changeScore;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.changeScore);
        }

        protected RecordPointBean(Parcel in) {
            this.name = in.readString();
            this.changeScore = in.readString();
        }

        @Override public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<RecordPointBean> CREATOR = new Parcelable.Creator<RecordPointBean>() {
            @Override public RecordPointBean createFromParcel(Parcel source) {
                return new RecordPointBean(source);
            }

            @Override public RecordPointBean[] newArray(int size) {
                return new RecordPointBean[size];
            }
        };
    }

}
