/*
 * Scoring item of a class evaluation that can nest: each object holds score data, comment text,
 * labels, pictures and a list of child items of the same type, so a whole tree of items can travel
 * through one Parcel. writeToParcel writes the scalar fields, then the child list, and the Parcel
 * constructor reads them back in the same order, rebuilding each child through CREATOR. PicBean is
 * the nested Parcelable for one picture and is parceled the same way. The Parcel order differs
 * from the declaration order, so the two methods must be kept in step with each other, not with
 * the field list.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class classEvaluationClassDetailListModel implements Parcelable {

    //总分,满分
    private float totalScore;
    // 所占分值,用来计算的比例
    private int proportion;
    // PID 上级ID
    private int pid;
    //typeID 标准id
    private int typeId;
    //typeName 标准名称
    private String typeName;
    //评语
    private String mark;
    //得分
    private float score;
    //总星数
    private int totalStar;

    private String typeIcon;

    private List<String> label;

    private List<PicBean> pic;

    private boolean canScore;
    private boolean hasScore;
    //默认全分
    private boolean defaultFullScore;

    private List<classEvaluationClassDetailListModel> Secondlist;

    public List<PicBean> getPic() {
        return pic;
    }

    public void setPic(List<PicBean> pic) {
        this.pic = pic;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public int getTotalStar() {
        return totalStar;
    }

    public void setTotalStar(int totalStar) {
        this.totalStar = totalStar;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getTypeIcon() {
        return typeIcon;
    }

    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }

    public int getProportion() {
        return proportion;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public boolean isCanScore() {
        return canScore;
    }

    public void setCanScore(boolean canScore) {
        this.canScore = canScore;
    }

    public boolean isHasScore() {
        return hasScore;
    }

    public void setHasScore(boolean hasScore) {
        this.hasScore = hasScore;
    }

    public boolean isDefaultFullscore() {
        return defaultFullScore;
    }

    public void setDefaultFullscore(boolean defaultFullscore) {
        this.defaultFullScore = defaultFullscore;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    /**
     * Creates and stores an empty list on the first call when none is set, so callers never
     * receive null and items added through the returned list stay in this object. After
     * setSecondlist(null), the next call starts a new empty list.
     */
    public List<classEvaluationClassDetailListModel> getSecondlist() {
        if (Secondlist == null) {
            Secondlist = new ArrayList<>();
        }
        return Secondlist;
    }

    public void setSecondlist(List<classEvaluationClassDetailListModel> secondlist) {
        Secondlist = secondlist;
    }

    public static class PicBean implements Parcelable {

        private String hash = "";
        private String url;
        private String base64Pic;
        private String hashCodePic;

        public String getHash() {
            return hash;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBase64Pic() {
            return base64Pic;
        }

        public void setBase64Pic(String base64Pic) {
            this.base64Pic = base64Pic;
        }

        public String getHashCodePic() {
            return hashCodePic;
        }

        public void setHashCodePic(String hashCodePic) {
            this.hashCodePic = hashCodePic;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes four strings in a fixed order that the Parcel constructor must read back the
            // same way; any of them may be null, since writeString and readString carry null
            // through.
            dest.writeString(this.hash);
            dest.writeString(this.url);
            dest.writeString(this.base64Pic);
            dest.writeString(this.hashCodePic);
        }

        public PicBean(String hash, String url, String base64Pic, String hashCodePic) {
            this.hash = hash;
            this.url = url;
            this.base64Pic = base64Pic;
            this.hashCodePic = hashCodePic;
        }

        protected PicBean(Parcel in) {
            this.hash = in.readString();
            this.url = in.readString();
            this.base64Pic = in.readString();
            this.hashCodePic = in.readString();
        }

        /**
         * createFromParcel and newArray pass straight through createItem and createItems; the
         * framework calls the first to rebuild a PicBean, for instance for each picture inside the
         * parent's pic list.
         */
        public static final Parcelable.Creator<PicBean> CREATOR = new Parcelable.Creator<PicBean>() {

            public PicBean createItem(Parcel in) {
                return new PicBean(in);
            }

            public PicBean[] createItems(int size) {
                return new PicBean[size];
            }

            @Override
            public PicBean createFromParcel(Parcel in) {
                return createItem(in);
            }

            @Override
            public PicBean[] newArray(int size) {
                return createItems(size);
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout: typeId, typeName, mark, pic, totalStar, score,
        // typeIcon, totalScore, proportion, pid, the three flags, label, then Secondlist. Adding a
        // field means inserting its write and the matching read at the same position.
        dest.writeInt(this.typeId);
        dest.writeString(this.typeName);
        dest.writeString(this.mark);
        // writeList stores each PicBean together with its class name, which is why the reader
        // passes PicBean's class loader to find it again.
        dest.writeList(this.pic);
        dest.writeInt(this.totalStar);
        dest.writeFloat(this.score);
        dest.writeString(this.typeIcon);
        dest.writeFloat(this.totalScore);
        dest.writeInt(this.proportion);
        dest.writeInt(this.pid);
        // Booleans travel as one byte each, 1 for true and 0 for false; the reader turns any
        // non-zero byte back into true.
        dest.writeByte(this.canScore ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasScore ? (byte) 1 : (byte) 0);
        dest.writeByte(this.defaultFullScore ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.label);
        // Writes the field directly, not through getSecondlist, so a null child list is not
        // allocated on the sending side. Each child is written by this same method, so the cost
        // grows with the whole tree.
        dest.writeList(this.Secondlist);
    }

    public classEvaluationClassDetailListModel() {
    }

    protected classEvaluationClassDetailListModel(Parcel in) {
        this.typeId = in.readInt();
        this.typeName = in.readString();
        this.mark = in.readString();
        // Lists are allocated before reading, so pic, and Secondlist below, are never null on an
        // unparceled copy.
        this.pic = new ArrayList<PicBean>();
        in.readList(this.pic, PicBean.class.getClassLoader());
        this.totalStar = in.readInt();
        this.score = in.readFloat();
        this.typeIcon = in.readString();
        this.totalScore = in.readFloat();
        this.proportion = in.readInt();
        this.pid = in.readInt();
        this.canScore = in.readByte() != 0;
        this.hasScore = in.readByte() != 0;
        this.defaultFullScore = in.readByte() != 0;
        // createStringArrayList pairs with the writeStringList call and builds a new list of its
        // own.
        this.label = in.createStringArrayList();
        this.Secondlist = new ArrayList<classEvaluationClassDetailListModel>();
        // Each nested item is rebuilt by calling back into this constructor through CREATOR, so
        // nesting depth in the Parcel equals depth in the tree.
        in.readList(this.Secondlist, classEvaluationClassDetailListModel.class.getClassLoader());
    }

    /**
     * Here createItem is private, unlike in the other creators in this package; it and createItems
     * only forward to the constructor and the array allocation.
     */
    public static final Parcelable.Creator<classEvaluationClassDetailListModel> CREATOR = new Parcelable.Creator<classEvaluationClassDetailListModel>() {

        @Override
        public classEvaluationClassDetailListModel createFromParcel(Parcel source) {
            return createItem(source);
        }

        @Override
        public classEvaluationClassDetailListModel[] newArray(int size) {
            return createItems(size);
        }

        private classEvaluationClassDetailListModel createItem(Parcel source) {
            return new classEvaluationClassDetailListModel(source);
        }

        public classEvaluationClassDetailListModel[] createItems(int size) {
            return new classEvaluationClassDetailListModel[size];
        }
    };
}
