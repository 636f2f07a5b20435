/*
 * Models a scoring record. The top level carries names, a score and a total, some flags and a list
 * of ScoreBean entries, and each ScoreBean can hold a list of PicBean images. Only the nested
 * beans implement Parcelable, so a ScoreBean can travel in a Parcel together with its pictures,
 * while the outer object cannot. ScoreBean writes and reads its fields in one fixed order and
 * hands its picture list to PicBean's own parcel code, so the two classes must change together.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GradeScoreDetailEntity {
    /**
     * No code here assigns this list, so it stays null unless it is filled from outside.
     * getSecondTypes returns the stored reference, so edits a caller makes to the list change this
     * object.
     */
    private List<GradeScoreDetailEntity.ScoreBean> secondTypes;
    private String typeName;
    private boolean hasSecondType;
    private boolean canScore;
    private String gradeName;
    private String className;
    private boolean defaultFullScore;
    private float totalScore;
    private float score;

    public List<GradeScoreDetailEntity.ScoreBean> getSecondTypes() {
        return secondTypes;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isHasSecondType() {
        return hasSecondType;
    }

    public boolean isCanScore() {
        return canScore;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getClassName() {
        return className;
    }

    public boolean isDefaultFullScore() {
        return defaultFullScore;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public float getScore() {
        return score;
    }

    /**
     * score and canScore are the only top-level fields that have setters, so they are the only
     * ones this class's methods let callers change after construction.
     */
    public void setScore(float score) {
        this.score = score;
    }

    public void setCanScore(boolean canScore) {
        this.canScore = canScore;
    }

    /**
     * A single scoring entry. Unlike the outer class it is Parcelable. Only score, mark and pic
     * have setters, so these are the only fields callers can change through its methods.
     */
    public static class ScoreBean implements Parcelable {
        private boolean canScore;
        private float score;
        private boolean defaultFullScore;
        private float totalScore;
        private int typeId;
        private int classId;
        private String mark;
        private List<GradeScoreDetailEntity.ScoreBean.PicBean> pic;
        private String typeName;
        private int totalStar;
        private int proportion;

        public ScoreBean() {
        }

        /**
         * Reads the fields back in exactly the order writeToParcel wrote them. Each boolean comes
         * back from a byte, and any non-zero byte means true. Reading one field out of turn would
         * shift every read after it.
         */
        protected ScoreBean(Parcel in) {
            this.canScore = in.readByte() != 0;
            this.score = in.readFloat();
            this.defaultFullScore = in.readByte() != 0;
            this.totalScore = in.readFloat();
            this.typeId = in.readInt();
            this.classId = in.readInt();
            this.mark = in.readString();
            // Rebuilds each picture through PicBean.CREATOR. If a null list was written, this
            // yields null rather than an empty list.
            this.pic = in.createTypedArrayList(GradeScoreDetailEntity.ScoreBean.PicBean.CREATOR);
            this.typeName = in.readString();
            this.totalStar = in.readInt();
            this.proportion = in.readInt();
        }

        /**
         * The Android framework uses this to recreate ScoreBean objects from a parcel. newArray
         * only allocates an empty array of the given size.
         */
        public static final Parcelable.Creator<ScoreBean> CREATOR = new Parcelable.Creator<ScoreBean>() {
            @Override
            public ScoreBean createFromParcel(Parcel source) {
                return new ScoreBean(source);
            }

            @Override
            public ScoreBean[] newArray(int size) {
                return new ScoreBean[size];
            }
        };

        public boolean isCanScore() {
            return canScore;
        }

        public float getScore() {
            return score;
        }

        public boolean isDefaultFullScore() {
            return defaultFullScore;
        }

        public float getTotalScore() {
            return totalScore;
        }

        public int getTypeId() {
            return typeId;
        }

        public int getClassId() {
            return classId;
        }

        public String getMark() {
            return mark;
        }

        public List<GradeScoreDetailEntity.ScoreBean.PicBean> getPic() {
            return pic;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getTotalStar() {
            return totalStar;
        }

        public int getProportion() {
            return proportion;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setPic(List<GradeScoreDetailEntity.ScoreBean.PicBean> pic) {
            this.pic = pic;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in the same order the Parcel constructor reads them. A true canScore
         * is written as byte 1 and a false one as 0; on reading, 1 != 0 gives true again.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.canScore ? (byte) 1 : (byte) 0);
            dest.writeFloat(this.score);
            dest.writeByte(this.defaultFullScore ? (byte) 1 : (byte) 0);
            dest.writeFloat(this.totalScore);
            dest.writeInt(this.typeId);
            dest.writeInt(this.classId);
            dest.writeString(this.mark);
            // Each PicBean is written by its own writeToParcel. A null list is written as a marker
            // that reads back as null.
            dest.writeTypedList(this.pic);
            dest.writeString(this.typeName);
            dest.writeInt(this.totalStar);
            dest.writeInt(this.proportion);
        }

        /**
         * A picture attached to a ScoreBean. It holds four strings, every one settable, and
         * parcels them in the order id, hashCodePic, url, base64Pic.
         */
        public static class PicBean implements Parcelable {
            private String id;
            private String hashCodePic;
            private String url;
            private String base64Pic;

            public PicBean() {
            }

            /**
             * Reads the four strings in the order writeToParcel writes them; a string written as
             * null reads back as null.
             */
            protected PicBean(Parcel in) {
                this.id = in.readString();
                this.hashCodePic = in.readString();
                this.url = in.readString();
                this.base64Pic = in.readString();
            }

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

            public String getId() {
                return id;
            }

            public String getHashCodePic() {
                return hashCodePic;
            }

            public String getUrl() {
                return url;
            }

            public String getBase64Pic() {
                return base64Pic;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setBase64Pic(String base64Pic) {
                this.base64Pic = base64Pic;
            }

            public void setUrl(String url) {
                this.url = url;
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
                dest.writeString(this.id);
                dest.writeString(this.hashCodePic);
                dest.writeString(this.url);
                dest.writeString(this.base64Pic);
            }
        }
    }
}
