/*
 * Models the detail of one honour record: scalar fields for status, the md5 string, ids, category,
 * item name, certificate date, and level and grade codes, plus two lists. contents holds the
 * questions with their answers and options, and process holds the processing steps. Every class is
 * Parcelable. The record's writeToParcel writes the scalars, then contents, then process, and each
 * ContentsBean writes its own answerOptions list, so one call serialises the whole tree. Each
 * Parcel constructor reads the same sequence in the same order and builds each nested list through
 * that element class's CREATOR.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class teacherPlatformDeatilModel implements Parcelable {

    /**
     * status is a String, while dealStatus on each process step is an int; no code in this class
     * links the two.
     */
    private String status;
    /**
     * md5 is only stored and parcelled; nothing in this class computes or checks it.
     */
    private String md5;
    private int recordId;
    private int cate;
    private String cateName;
    private String itemName;
    private int typeId;
    private String issueCertDate;
    private int honorLevel;
    private int honorGrade;
    /**
     * Both lists are returned and replaced by reference, so a caller who changes a returned list
     * changes the model.
     */
    private List<ContentsBean> contents;
    private List<ProcessBean> process;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getCate() {
        return cate;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getIssueCertDate() {
        return issueCertDate;
    }

    public void setIssueCertDate(String issueCertDate) {
        this.issueCertDate = issueCertDate;
    }

    public int getHonorLevel() {
        return honorLevel;
    }

    public void setHonorLevel(int honorLevel) {
        this.honorLevel = honorLevel;
    }

    public int getHonorGrade() {
        return honorGrade;
    }

    public void setHonorGrade(int honorGrade) {
        this.honorGrade = honorGrade;
    }

    public List<ContentsBean> getContents() {
        return contents;
    }

    public void setContents(List<ContentsBean> contents) {
        this.contents = contents;
    }

    public List<ProcessBean> getProcess() {
        return process;
    }

    public void setProcess(List<ProcessBean> process) {
        this.process = process;
    }

    /**
     * One question entry with its id, text, type code, answer and option list, plus Position,
     * Hasredtag and Selected state kept alongside it.
     */
    public static class ContentsBean implements Parcelable {

        private int questionId;
        private String questionCnt;
        private int questionType;
        private String answer;
        /**
         * Two accessor pairs, isMust/setMust and isIsMust/setIsMust, read and write this same
         * field, so either pair gives the same value.
         */
        private boolean isMust;
        private int Position;
        private boolean Hasredtag;
        private List<AnswerOptionsBean> answerOptions;

        /**
         * Selected is neither written by writeToParcel nor read by the Parcel constructor, so a
         * ContentsBean rebuilt from a Parcel always has Selected false, whatever it was before.
         */
        private boolean Selected;


        public boolean isSelected() {
            return Selected;
        }

        public void setSelected(boolean selected) {
            Selected = selected;
        }

        public int getPosition() {
            return Position;
        }

        public void setPosition(int position) {
            Position = position;
        }

        public boolean isMust() {
            return isMust;
        }

        public void setMust(boolean must) {
            isMust = must;
        }

        public boolean isHasredtag() {
            return Hasredtag;
        }

        public void setHasredtag(boolean hasredtag) {
            Hasredtag = hasredtag;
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

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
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
        public void writeToParcel(Parcel parcel, int i) {
            // Position is written second, right after questionId and before questionCnt, although
            // it is declared later; the constructor reads it in that same second slot, and the two
            // sequences have to stay aligned field for field.
            parcel.writeInt(this.questionId);
            parcel.writeInt(this.Position);
            parcel.writeString(this.questionCnt);
            parcel.writeInt(this.questionType);
            parcel.writeString(this.answer);
            // Both flags go out as one byte each, 1 or 0, and the constructor treats any non-zero
            // byte as true.
            parcel.writeByte(this.isMust ? (byte) 1 : (byte) 0);
            parcel.writeByte(this.Hasredtag ? (byte) 1 : (byte) 0);
            // The option list goes last, and each AnswerOptionsBean writes its own three values,
            // so each element class handles its own nesting.
            parcel.writeList(this.answerOptions);
        }

        public ContentsBean() {
        }

        protected ContentsBean(Parcel in) {
            this.questionId = in.readInt();
            this.Position = in.readInt();
            this.questionCnt = in.readString();
            this.questionType = in.readInt();
            this.answer = in.readString();
            this.isMust = in.readByte() != 0;
            this.Hasredtag = in.readByte() != 0;
            // A new list is created first because readList appends, so an option list written as
            // null comes back empty. AnswerOptionsBean's class loader lets the Parcel find the
            // CREATOR for the class name stored with each element.
            this.answerOptions = new ArrayList<AnswerOptionsBean>();
            in.readList(this.answerOptions, AnswerOptionsBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<ContentsBean> CREATOR = new Parcelable.Creator<ContentsBean>() {
            @Override
            public ContentsBean createFromParcel(Parcel source) {
                return readModel(source);
            }

            @Override
            public ContentsBean[] newArray(int size) {
                return makeArray(size);
            }

            public ContentsBean readModel(Parcel source){
                return  new ContentsBean(source);
            }

            public ContentsBean[] makeArray(int size){
                return  new ContentsBean[size];
            }
        };

        /**
         * One option of a question: an item label, its content and a selected flag. Unlike
         * ContentsBean's Selected, this selected flag does go through the Parcel.
         */
        public static class AnswerOptionsBean implements Parcelable{
            private String answerItem;
            private String answerContent;
            private boolean selected;//是否选中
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
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(this.answerItem);
                parcel.writeString(this.answerContent);
                // selected is written last as a 1 or 0 byte and read back in the same last
                // position.
                parcel.writeByte(this.selected ? (byte) 1 : (byte) 0);
            }

            public AnswerOptionsBean() {
            }

            protected AnswerOptionsBean(Parcel in) {
                this.answerItem = in.readString();
                this.answerContent = in.readString();
                this.selected = in.readByte() != 0;
            }

            public static final Parcelable.Creator<AnswerOptionsBean> CREATOR = new Parcelable.Creator<AnswerOptionsBean>() {
                @Override
                public AnswerOptionsBean createFromParcel(Parcel source) {
                    return readModel(source);
                }

                @Override
                public AnswerOptionsBean[] newArray(int size) {
                    return makeArray(size);
                }

                public AnswerOptionsBean readModel(Parcel source){
                    return  new AnswerOptionsBean(source);
                }

                public AnswerOptionsBean[] makeArray(int size){
                    return  new AnswerOptionsBean[size];
                }
            };
        }
    }

    /**
     * One processing step of the record: an int action type, a dealer name, a reason, a long time
     * and an int status.
     */
    public static class ProcessBean implements Parcelable {

        private int actType;
        private String dealerName;
        private String reason;
        /**
         * time is a long, written with writeLong and read with readLong, so the full 64-bit value
         * survives; its unit is not fixed by this class.
         */
        private long time;
        private int dealStatus;

        public int getActType() {
            return actType;
        }

        public void setActType(int actType) {
            this.actType = actType;
        }

        public String getDealerName() {
            return dealerName;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getDealStatus() {
            return dealStatus;
        }

        public void setDealStatus(int dealStatus) {
            this.dealStatus = dealStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The order is int, string, string, long, int, and the constructor follows it exactly.
            parcel.writeInt(this.actType);
            parcel.writeString(this.dealerName);
            parcel.writeString(this.reason);
            parcel.writeLong(this.time);
            parcel.writeInt(this.dealStatus);
        }

        public ProcessBean() {
        }

        protected ProcessBean(Parcel in) {
            this.actType = in.readInt();
            this.dealerName = in.readString();
            this.reason = in.readString();
            this.time = in.readLong();
            this.dealStatus = in.readInt();
        }

        public static final Parcelable.Creator<ProcessBean> CREATOR = new Parcelable.Creator<ProcessBean>() {
            @Override
            public ProcessBean createFromParcel(Parcel source) {
                return readModel(source);
            }

            @Override
            public ProcessBean[] newArray(int size) {
                return makeArray(size);
            }

            public ProcessBean readModel(Parcel source){
                return  new ProcessBean(source);
            }

            public ProcessBean[] makeArray(int size){
                return  new ProcessBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The scalars come first in declaration order, then contents, then process; the
        // constructor has to read them in this sequence, or later values would be taken from the
        // wrong bytes.
        parcel.writeString(this.status);
        parcel.writeString(this.md5);
        parcel.writeInt(this.recordId);
        parcel.writeInt(this.cate);
        parcel.writeString(this.cateName);
        parcel.writeString(this.itemName);
        parcel.writeInt(this.typeId);
        parcel.writeString(this.issueCertDate);
        parcel.writeInt(this.honorLevel);
        parcel.writeInt(this.honorGrade);
        // Each list is written as its size followed by each element's class name and fields; a
        // null list is written as size -1.
        parcel.writeList(this.contents);
        parcel.writeList(this.process);
    }

    public teacherPlatformDeatilModel() {
    }

    protected teacherPlatformDeatilModel(Parcel in) {
        this.status = in.readString();
        this.md5 = in.readString();
        this.recordId = in.readInt();
        this.cate = in.readInt();
        this.cateName = in.readString();
        this.itemName = in.readString();
        this.typeId = in.readInt();
        this.issueCertDate = in.readString();
        this.honorLevel = in.readInt();
        this.honorGrade = in.readInt();
        // Each list gets a fresh ArrayList before readList fills it, so after unparcelling
        // contents and process are never null, even if they were null when written.
        this.contents = new ArrayList<ContentsBean>();
        in.readList(this.contents, ContentsBean.class.getClassLoader());
        this.process = new ArrayList<ProcessBean>();
        in.readList(this.process, ProcessBean.class.getClassLoader());
    }

    /**
     * The framework calls createFromParcel for each record and newArray for arrays; both delegate
     * to readModel and makeArray, which keep construction in one place.
     */
    public static final Parcelable.Creator<teacherPlatformDeatilModel> CREATOR = new Parcelable.Creator<teacherPlatformDeatilModel>() {
        @Override
        public teacherPlatformDeatilModel createFromParcel(Parcel source) {
            return readModel(source);
        }

        @Override
        public teacherPlatformDeatilModel[] newArray(int size) {
            return makeArray(size);
        }

        public teacherPlatformDeatilModel readModel(Parcel source){
            return  new teacherPlatformDeatilModel(source);
        }

        public teacherPlatformDeatilModel[] makeArray(int size){
            return  new teacherPlatformDeatilModel[size];
        }
    };
}
