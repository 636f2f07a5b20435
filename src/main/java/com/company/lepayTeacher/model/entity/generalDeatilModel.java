/*
 * Carries a detail record through Android Parcels. The outer object holds a status string, the
 * flags canExamine, isApplyPerson, hasViewer and hasRule, a processId, an md5 string, the viewers
 * and approvalers strings, and a list of ContentsBean questions. Each ContentsBean holds a
 * question's position, id, text, answer, type, two flags and a list of AnswerOptionsBean choices
 * with a selected flag. Each level writes its fields in writeToParcel and reads them back in its
 * Parcel constructor in the same order, with CREATOR calling that constructor; getters and setters
 * pass the stored lists through directly.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class generalDeatilModel implements Parcelable {

    private String status;
    private boolean canExamine;
    private boolean isApplyPerson;
    private int processId;
    private String md5;
    private String viewers;
    private String approvalers;
    private boolean hasViewer;
    private boolean hasRule;
    private List<ContentsBean> contents;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isCanExamine() {
        return canExamine;
    }

    public void setCanExamine(boolean canExamine) {
        this.canExamine = canExamine;
    }

    public boolean isApplyPerson() {
        return isApplyPerson;
    }

    /**
     * The setter is named setApplyPerson while the field is isApplyPerson; the getter
     * isApplyPerson() returns this field.
     */
    public void setApplyPerson(boolean applyPerson) {
        isApplyPerson = applyPerson;
    }

    public int getProcessId() {
        return processId;
    }

    public void setProcessId(int processId) {
        this.processId = processId;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getViewers() {
        return viewers;
    }

    public void setViewers(String viewers) {
        this.viewers = viewers;
    }

    public String getApprovalers() {
        return approvalers;
    }

    public void setApprovalers(String approvalers) {
        this.approvalers = approvalers;
    }

    public boolean isHasViewer() {
        return hasViewer;
    }

    public void setHasViewer(boolean hasViewer) {
        this.hasViewer = hasViewer;
    }

    public boolean isHasRule() {
        return hasRule;
    }

    public void setHasRule(boolean hasRule) {
        this.hasRule = hasRule;
    }

    public List<ContentsBean> getContents() {
        return contents;
    }

    public void setContents(List<ContentsBean> contents) {
        this.contents = contents;
    }

    public generalDeatilModel() {
    }

    protected generalDeatilModel(Parcel in) {
        // Read order must match writeToParcel exactly. hasViewer and hasRule come before viewers
        // and approvalers here, unlike their declaration order, so both methods must change
        // together.
        this.status = in.readString();
        this.canExamine = in.readByte() != 0;
        this.isApplyPerson = in.readByte() != 0;
        this.processId = in.readInt();
        this.md5 = in.readString();
        this.hasViewer = in.readByte() != 0;
        this.hasRule = in.readByte() != 0;
        this.viewers = in.readString();
        this.approvalers = in.readString();
        // contents uses the typed-list pair with ContentsBean.CREATOR, which stores no per-element
        // class name. A null list is written as a -1 length and read back as null, unlike
        // answerOptions below, which always becomes a list.
        this.contents = in.createTypedArrayList(ContentsBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeByte(this.canExamine ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isApplyPerson ? (byte) 1 : (byte) 0);
        dest.writeInt(this.processId);
        dest.writeString(this.md5);
        dest.writeByte(this.hasViewer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasRule ? (byte) 1 : (byte) 0);
        dest.writeString(this.viewers);
        dest.writeString(this.approvalers);
        // This must stay writeTypedList because the constructor reads with createTypedArrayList;
        // mixing it with writeList would put type tags into the stream that the reader does not
        // expect, misaligning every value after it.
        dest.writeTypedList(this.contents);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<generalDeatilModel> CREATOR = new Creator<generalDeatilModel>() {
        @Override
        public generalDeatilModel createFromParcel(Parcel source) {
            return new generalDeatilModel(source);
        }

        @Override
        public generalDeatilModel[] newArray(int size) {
            return new generalDeatilModel[size];
        }
    };

    /**
     * One question inside contents. position, questionId, questionCnt, answer and questionType are
     * parcelled along with the isMust and hasredtag flags and the answerOptions list.
     */
    public static class ContentsBean implements Parcelable {

        private int position;
        private int questionId;
        private String questionCnt;
        /**
         * answer starts as an empty string on new instances, so getAnswer returns "" rather than
         * null until it is set. After unparcelling it holds whatever readString returns, which is
         * null if null was written.
         */
        private String answer = "";
        private int questionType;
        private boolean isMust;
        private boolean hasredtag;
        private List<AnswerOptionsBean> answerOptions;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public boolean isHasredtag() {
            return hasredtag;
        }

        public void setHasredtag(boolean hasredtag) {
            this.hasredtag = hasredtag;
        }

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

        /**
         * isIsMust and setIsMust are the accessors for the isMust field.
         */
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

        public ContentsBean() {
        }

        protected ContentsBean(Parcel in) {
            this.position = in.readInt();
            this.questionId = in.readInt();
            this.questionCnt = in.readString();
            this.answer = in.readString();
            this.questionType = in.readInt();
            this.isMust = in.readByte() != 0;
            this.hasredtag = in.readByte() != 0;
            // readList fills a new ArrayList using AnswerOptionsBean's class loader, so
            // answerOptions is a list after unparcelling even if null was written.
            this.answerOptions = new ArrayList<AnswerOptionsBean>();
            in.readList(this.answerOptions, AnswerOptionsBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order: position, questionId, questionCnt, answer, questionType, isMust, hasredtag,
            // answerOptions; the constructor reads the same sequence.
            dest.writeInt(this.position);
            dest.writeInt(this.questionId);
            dest.writeString(this.questionCnt);
            dest.writeString(this.answer);
            dest.writeInt(this.questionType);
            dest.writeByte(this.isMust ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hasredtag ? (byte) 1 : (byte) 0);
            dest.writeList(this.answerOptions);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ContentsBean> CREATOR = new Creator<ContentsBean>() {
            @Override
            public ContentsBean createFromParcel(Parcel source) {
                return new ContentsBean(source);
            }

            @Override
            public ContentsBean[] newArray(int size) {
                return new ContentsBean[size];
            }
        };

        /**
         * One option of a question: answerItem, answerContent and a selected flag that is
         * parcelled as a byte.
         */
        public static class AnswerOptionsBean implements Parcelable {

            private String answerItem;
            private String answerContent;
            private boolean selected;

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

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
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.answerItem);
                dest.writeString(this.answerContent);
                dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
            }

            public AnswerOptionsBean() {
            }

            protected AnswerOptionsBean(Parcel in) {
                this.answerItem = in.readString();
                this.answerContent = in.readString();
                this.selected = in.readByte() != 0;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<AnswerOptionsBean> CREATOR = new Creator<AnswerOptionsBean>() {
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
}
