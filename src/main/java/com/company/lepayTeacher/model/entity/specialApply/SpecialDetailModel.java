/*
 * Details of one application: id, title, applicant name, status and personal examine result codes,
 * time, remark, icon, and a list of questions, each with its answer text, flags and selectable
 * options. All three levels implement Parcelable, so the whole tree can be passed between Android
 * components in one write. The model writes its scalars and then its question list, each
 * ContentsBean writes its fields and then its option list, and each AnswerOptionsBean writes two
 * strings and a flag. Reading mirrors this through each level's CREATOR, so every writeToParcel
 * and Parcel constructor pair must keep the same field order.
 */
package com.company.lepayTeacher.model.entity.specialApply;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SpecialDetailModel implements Parcelable {



    private int id;
    private String title;
    private String applyPersonName;





    /**
     * status and personExamineResult are separate int codes. Both are 0 until set, and both travel
     * through the Parcel as plain ints.
     */
    private int status;
    private int personExamineResult;
    private String applyTime;
    private String remark;
    private String icon;


    private List<ContentsBean> questionList;

    public int getPersonExamineResult() {
        return personExamineResult;
    }

    public void setPersonExamineResult(int personExamineResult) {
        this.personExamineResult = personExamineResult;
    }

    public String getApplyPersonName() {
        return applyPersonName;
    }

    public void setApplyPersonName(String applyPersonName) {
        this.applyPersonName = applyPersonName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<ContentsBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<ContentsBean> questionList) {
        this.questionList = questionList;
    }

    public SpecialDetailModel() {
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Scalar fields go first and questionList goes last. A null list is written as a marker and
     * read back as null.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.applyPersonName);
        dest.writeInt(this.status);
        dest.writeInt(this.personExamineResult);
        dest.writeString(this.applyTime);
        dest.writeString(this.remark);
        dest.writeString(this.icon);
        dest.writeTypedList(this.questionList);
    }

    /**
     * Reads in the write order. Moving any line here or in writeToParcel shifts every later field;
     * for example, swapping the status and personExamineResult reads would silently exchange the
     * two codes.
     */
    protected SpecialDetailModel(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.applyPersonName = in.readString();
        this.status = in.readInt();
        this.personExamineResult = in.readInt();
        this.applyTime = in.readString();
        this.remark = in.readString();
        this.icon = in.readString();
        this.questionList = in.createTypedArrayList(ContentsBean.CREATOR);
    }

    public static final Creator<SpecialDetailModel> CREATOR = new Creator<SpecialDetailModel>() {
        @Override public SpecialDetailModel createFromParcel(Parcel source) {
            return new SpecialDetailModel(source);
        }

        @Override public SpecialDetailModel[] newArray(int size) {
            return new SpecialDetailModel[size];
        }
    };

    /**
     * One question in the detail, with its current answer and selectable options. Its Parcel order
     * differs from its declaration order, so follow writeToParcel, not the field list, when adding
     * fields.
     */
    public static class ContentsBean implements Parcelable {
        private int position;//索引

        /**
         * Starts as a non-null string for beans built with the no-arg constructor. setAnswers or
         * the Parcel constructor can still replace it with null, since a written null is read back
         * as null.
         */
        private String answers="";


        private boolean hasredtag;
        private int id;
        private String questionCnt;
        private String title;
        private int type;

        private int seq;
        private int isMust;

        public boolean isHasredtag() {
            return hasredtag;
        }

        public void setHasredtag(boolean hasredtag) {
            this.hasredtag = hasredtag;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getAnswers() {
            return answers;
        }

        public void setAnswers(String answers) {
            this.answers = answers;
        }

        public String getQuestionCnt() {
            return questionCnt;
        }

        public void setQuestionCnt(String questionCnt) {
            this.questionCnt = questionCnt;
        }

        /**
         * Returns the same isMust field as getIsMust, so both accessors read one value.
         */
        public int isIsMust() {
            return isMust;
        }

        public void setIsMust(int isMust) {
            this.isMust = isMust;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public int getIsMust() {
            return isMust;
        }

        /**
         * Declared below the accessors but written last in writeToParcel, after hasredtag.
         */
        private List<AnswerOptionsBean> options;

        public List<AnswerOptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<AnswerOptionsBean> options) {
            this.options = options;
        }

        @Override public int describeContents() {
            return 0;
        }

        /**
         * The order is position, id, questionCnt, title, answers, type, seq, isMust, hasredtag,
         * options. For example, position is the first int, and hasredtag is the byte just before
         * the option list.
         */
        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.position);
            dest.writeInt(this.id);
            dest.writeString(this.questionCnt);
            dest.writeString(this.title);
            dest.writeString(this.answers);
            dest.writeInt(this.type);
            dest.writeInt(this.seq);
            dest.writeInt(this.isMust);
            // Writes the flag as byte 1 or 0, and the reader maps any non-zero byte to true.
            dest.writeByte((byte) (this.hasredtag ? 1 : 0));
            dest.writeTypedList(this.options);
        }

        public ContentsBean() {
        }

        /**
         * Reads the ten values in the order writeToParcel wrote them and rebuilds the options with
         * AnswerOptionsBean.CREATOR.
         */
        protected ContentsBean(Parcel in) {
            this.position = in.readInt();
            this.id = in.readInt();
            this.questionCnt = in.readString();
            this.title = in.readString();
            this.answers = in.readString();
            this.type = in.readInt();
            this.seq = in.readInt();
            this.isMust = in.readInt();
            this.hasredtag = in.readByte() != 0;
            this.options = in.createTypedArrayList(AnswerOptionsBean.CREATOR);
        }

        public static final Creator<ContentsBean> CREATOR = new Creator<ContentsBean>() {
            @Override public ContentsBean createFromParcel(Parcel source) {
                return new ContentsBean(source);
            }

            @Override public ContentsBean[] newArray(int size) {
                return new ContentsBean[size];
            }
        };

        /**
         * One selectable option of a question: two strings and a selected flag.
         */
        public static class AnswerOptionsBean implements Parcelable {
            private String item;

            private String val;
            /**
             * False by default and included in the Parcel, so a selection made on an option is
             * kept when the detail is passed on.
             */
            private boolean selected;


            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getItem() {
                return item;
            }

            public void setItem(String item) {
                this.item = item;
            }

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }



            @Override public int describeContents() {
                return 0;
            }

            /**
             * The order is item, val, then selected as byte 1 or 0, and the Parcel constructor
             * below reads them in the same order.
             */
            @Override public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.item);
                dest.writeString(this.val);
                dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
            }

            public AnswerOptionsBean() {
            }

            protected AnswerOptionsBean(Parcel in) {
                this.item = in.readString();
                this.val = in.readString();
                this.selected = in.readByte() != 0;
            }

            public static final Creator<AnswerOptionsBean> CREATOR = new Creator<AnswerOptionsBean>() {
                @Override public AnswerOptionsBean createFromParcel(Parcel source) {
                    return new AnswerOptionsBean(source);
                }

                @Override public AnswerOptionsBean[] newArray(int size) {
                    return new AnswerOptionsBean[size];
                }
            };
        }
    }
}
