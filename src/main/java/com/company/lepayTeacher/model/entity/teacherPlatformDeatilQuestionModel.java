/*
 * Holds one question and its answer options and lets it travel between Android components as a
 * Parcel. writeToParcel writes the fields in a fixed order: id, text, type, the required flag,
 * then the option list. The protected Parcel constructor reads them back in that same order, and
 * CREATOR calls it. Each option is an AnswerOptionsBean, which parcels its own two strings in the
 * same way.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class teacherPlatformDeatilQuestionModel implements Parcelable {

    private int questionId;
    private String questionCnt;
    private int questionType;
    /**
     * Read through isIsMust and written through setIsMust; in a Parcel it is stored as one byte.
     */
    private boolean isMust;
    /**
     * No default is set, so this can be null on an instance built with the no-argument constructor
     * and setters.
     */
    private List<AnswerOptionsBean> answerOptions;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getQuestionCnt() {
        return questionCnt;
    }

    public void setQuestionCnt(String questionCnt) {
        this.questionCnt = questionCnt;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public boolean isIsMust() {
        return isMust;
    }

    public void setIsMust(boolean isMust) {
        this.isMust = isMust;
    }

    public List<AnswerOptionsBean> getAnswerOptions() {
        return answerOptions;
    }

    public void setAnswerOptions(List<AnswerOptionsBean> answerOptions) {
        this.answerOptions = answerOptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly, because a Parcel has no
        // field names. Reordering or adding a write on one side only would shift every later read.
        dest.writeInt(this.questionId);
        dest.writeString(this.questionCnt);
        dest.writeInt(this.questionType);
        // Parcel has no plain boolean write here, so true becomes byte 1 and false becomes byte 0.
        // The reader treats any non-zero byte as true.
        dest.writeByte(this.isMust ? (byte) 1 : (byte) 0);
        dest.writeList(this.answerOptions);
    }

    public teacherPlatformDeatilQuestionModel() {
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading the fields in the same
     * order.
     */
    protected teacherPlatformDeatilQuestionModel(Parcel in) {
        this.questionId = in.readInt();
        this.questionCnt = in.readString();
        this.questionType = in.readInt();
        this.isMust = in.readByte() != 0;
        // readList appends into an existing list, so a new ArrayList is made first. After this
        // constructor answerOptions is therefore never null.
        this.answerOptions = new ArrayList<AnswerOptionsBean>();
        // The class loader of AnswerOptionsBean is passed so that readList can recreate each
        // option element.
        in.readList(this.answerOptions, AnswerOptionsBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name to rebuild instances. newArray only
     * allocates an array of the given size, filled with nulls.
     */
    public static final Parcelable.Creator<teacherPlatformDeatilQuestionModel> CREATOR = new Parcelable.Creator<teacherPlatformDeatilQuestionModel>() {
        @Override
        public teacherPlatformDeatilQuestionModel createFromParcel(Parcel source) {
            return new teacherPlatformDeatilQuestionModel(source);
        }

        @Override
        public teacherPlatformDeatilQuestionModel[] newArray(int size) {
            return new teacherPlatformDeatilQuestionModel[size];
        }
    };

    /**
     * One answer choice of a question, parceled as answerItem and then answerContent.
     */
    public static class AnswerOptionsBean implements Parcelable {

        private String answerItem;
        private String answerContent;

        public String getAnswerItem() {
            return answerItem;
        }

        public void setAnswerItem(String answerItem) {
            this.answerItem = answerItem;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.answerItem);
            dest.writeString(this.answerContent);
        }

        public AnswerOptionsBean() {
        }

        /**
         * Reads the two strings in the order writeToParcel at the lines above wrote them.
         */
        protected AnswerOptionsBean(Parcel in) {
            this.answerItem = in.readString();
            this.answerContent = in.readString();
        }

        public static final Parcelable.Creator<AnswerOptionsBean> CREATOR = new Parcelable.Creator<AnswerOptionsBean>() {
            @Override
            public AnswerOptionsBean createFromParcel(Parcel source) {
                return new AnswerOptionsBean(source);
            }

            @Override
            public AnswerOptionsBean[] newArray(int size) {
                return new AnswerOptionsBean[size];
            }
        };
    }
}
