/*
 * Represents one form question with an id, a type code, a title, two int flags, a list of answer
 * options and a list of attached teacherPlatformApplyListModel records. The outer class and the
 * nested ContentsBean option class are both Parcelable. writeToParcel writes the scalar fields,
 * then the options list, then the honors list, and the Parcel constructor reads them back in that
 * same order, rebuilding each list with the matching CREATOR. toString prints every field for
 * logging.
 */
package com.company.lepayTeacher.model.entity.dream;

import android.os.Parcel;
import android.os.Parcelable;

import com.company.lepayTeacher.model.entity.teacherPlatformApplyListModel;

import java.util.List;

public class DreamDoorFormEntity implements Parcelable {
    private long id;
    private int type;
    private String title;
    private int isMust;
    private int isRelateMaterial;
    private List<ContentsBean> options;
    private List<teacherPlatformApplyListModel> honors;

    @Override
    public String toString() {
        return "DreamDoorFormEntity{" +
                "id=" + id +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", isMust=" + isMust +
                ", isRelateMaterial=" + isRelateMaterial +
                ", options=" + options +
                ", resources=" + honors +
                '}';
    }

    /**
     * The no-argument constructor leaves options and honors null and every int at 0.
     */
    public DreamDoorFormEntity() {
    }

    protected DreamDoorFormEntity(Parcel in) {
        id = in.readLong();
        type = in.readInt();
        title = in.readString();
        isMust = in.readInt();
        isRelateMaterial = in.readInt();
        options = in.createTypedArrayList(ContentsBean.CREATOR);
        // honors is rebuilt through teacherPlatformApplyListModel.CREATOR, so that model must read
        // itself exactly as it writes itself, or the bytes after it shift.
        honors = in.createTypedArrayList(teacherPlatformApplyListModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeInt(isMust);
        dest.writeInt(isRelateMaterial);
        // options is written before honors, matching the constructor's read order; swapping only
        // one side would feed option data to the honors CREATOR.
        dest.writeTypedList(options);
        dest.writeTypedList(honors);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DreamDoorFormEntity> CREATOR = new Creator<DreamDoorFormEntity>() {
        @Override
        public DreamDoorFormEntity createFromParcel(Parcel in) {
            return new DreamDoorFormEntity(in);
        }

        @Override
        public DreamDoorFormEntity[] newArray(int size) {
            return new DreamDoorFormEntity[size];
        }
    };

    public List<teacherPlatformApplyListModel> getHonors() {
        return honors;
    }

    public void setHonors(List<teacherPlatformApplyListModel> honors) {
        this.honors = honors;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsMust() {
        return isMust;
    }

    public void setIsMust(int isMust) {
        this.isMust = isMust;
    }

    public int getIsRelateMaterial() {
        return isRelateMaterial;
    }

    public void setIsRelateMaterial(int isRelateMaterial) {
        this.isRelateMaterial = isRelateMaterial;
    }

    public List<ContentsBean> getOptions() {
        return options;
    }

    public void setOptions(List<ContentsBean> options) {
        this.options = options;
    }

    /**
     * One answer option: its text, its full score, the score obtained, a score type code, a
     * boolean selected flag and a separate int isSelect flag. Each of these is parceled on its
     * own, so the two selection flags can differ.
     */
    public static class ContentsBean implements Parcelable {
        private String item;
        private float score;
        private float getScore;
        private int scoreType;
        private boolean selected;
        private int isSelect = 0;   //是否选中答案

        @Override
        public String toString() {
            return "ContentsBean{" +
                    "item='" + item + '\'' +
                    ", score=" + score +
                    ", getScore=" + getScore +
                    ", scoreType=" + scoreType +
                    ", selected=" + selected +
                    ", isSelect=" + isSelect +
                    '}';
        }

        /**
         * Leaves selected false and isSelect 0, so a new option starts unselected on both flags.
         */
        public ContentsBean() {
        }

        protected ContentsBean(Parcel in) {
            item = in.readString();
            score = in.readFloat();
            getScore = in.readFloat();
            scoreType = in.readInt();
            // selected travels as a byte, nonzero meaning true, while isSelect travels as a full
            // int read last, mirroring writeToParcel.
            selected = in.readByte() != 0;
            isSelect = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(item);
            dest.writeFloat(score);
            dest.writeFloat(getScore);
            dest.writeInt(scoreType);
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeInt(isSelect);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The outer class's createTypedArrayList uses this CREATOR to rebuild each option in the
         * options list.
         */
        public static final Creator<ContentsBean> CREATOR = new Creator<ContentsBean>() {
            @Override
            public ContentsBean createFromParcel(Parcel in) {
                return new ContentsBean(in);
            }

            @Override
            public ContentsBean[] newArray(int size) {
                return new ContentsBean[size];
            }
        };

        public int getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }

        public float getGetScore() {
            return getScore;
        }

        public void setGetScore(float getScore) {
            this.getScore = getScore;
        }

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public int getScoreType() {
            return scoreType;
        }

        public void setScoreType(int scoreType) {
            this.scoreType = scoreType;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }


    }
}
