/*
 * Describes one scored item: a type id and name, a mark, a score and total score, total stars, a
 * list of PicBean images and a list of label strings, all passable as Parcelables. writeToParcel
 * writes totalScore last even though it is declared third, and the Parcel constructor reads in
 * that same order. Each PicBean parcels its own four strings. The outer class stores the picture
 * list with writeList and reads it with readList into a fresh ArrayList.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CommonScorePicEntity implements Parcelable {
    private int typeId;
    private String mark;
    private float totalScore;
    private int totalStar;
    private float score;
    private String typeName;
    private List<PicBean> pic;
    private List<String> lable;

    public List<String> getLable() {
        return lable;
    }

    public void setLable(List<String> lable) {
        this.lable = lable;
    }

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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.typeId);
        dest.writeString(this.mark);
        dest.writeInt(this.totalStar);
        dest.writeFloat(this.score);
        dest.writeString(this.typeName);
        // writeList, unlike writeTypedList, tags each element with its class. The reader therefore
        // needs a class loader that can find PicBean.
        dest.writeList(this.pic);
        // writeStringList records a null list as -1, and createStringArrayList below turns that
        // back into null.
        dest.writeStringList(this.lable);
        // totalScore goes last, and the reader also takes it last. Moving only one of the two
        // calls would misread the floats.
        dest.writeFloat(this.totalScore);
    }

    public CommonScorePicEntity() {
    }

    protected CommonScorePicEntity(Parcel in) {
        this.typeId = in.readInt();
        this.mark = in.readString();
        this.totalStar = in.readInt();
        this.score = in.readFloat();
        this.typeName = in.readString();
        // pic is always replaced with a new ArrayList before readList fills it, so after
        // unparceling it is never null. A list that was null when written is stored as -1, which
        // readList treats as zero elements, leaving pic empty.
        this.pic = new ArrayList<PicBean>();
        in.readList(this.pic, PicBean.class.getClassLoader());
        this.lable = in.createStringArrayList();
        this.totalScore = in.readFloat();
    }

    /**
     * The outer CREATOR forwards to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<CommonScorePicEntity> CREATOR = new Parcelable.Creator<CommonScorePicEntity>() {
        @Override
        public CommonScorePicEntity createFromParcel(Parcel source) {
            return new CommonScorePicEntity(source);
        }

        @Override
        public CommonScorePicEntity[] newArray(int size) {
            return new CommonScorePicEntity[size];
        }
    };

    /**
     * Nested image record holding a hash, a URL, base64 content and a hash code string, parceled
     * as four strings in declaration order.
     */
    public static class PicBean implements Parcelable {
        /**
         * hash starts as an empty string for instances built in code. The Parcel constructor
         * overwrites it with whatever was written, including null.
         */
        private String hash = "";
        private String url;
        private String base64Pic;
        private String hashCodePic;

        public PicBean() {
        }

        /**
         * Fills only hash and url, so base64Pic and hashCodePic stay null.
         */
        public PicBean(String hash, String url) {
            this.hash = hash;
            this.url = url;
        }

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

        /**
         * Write and read order is hash, url, base64Pic, hashCodePic, and both sides must stay in
         * step.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.hash);
            dest.writeString(this.url);
            dest.writeString(this.base64Pic);
            dest.writeString(this.hashCodePic);
        }

        protected PicBean(Parcel in) {
            this.hash = in.readString();
            this.url = in.readString();
            this.base64Pic = in.readString();
            this.hashCodePic = in.readString();
        }

        /**
         * readList in the outer class finds this CREATOR through the supplied class loader to
         * rebuild each picture.
         */
        public static final Parcelable.Creator<PicBean> CREATOR = new Parcelable.Creator<PicBean>() {
            @Override
            public PicBean createFromParcel(Parcel source) {
                return new PicBean(source);
            }

            @Override
            public PicBean[] newArray(int size) {
                return new PicBean[size];
            }
        };
    }
}
