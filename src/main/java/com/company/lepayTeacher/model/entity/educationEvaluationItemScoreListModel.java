/*
 * Carries a nested score sheet through Android Parcels. The outer object holds icon, scoreType,
 * the canScore flag and a list of ListBean rows. Each ListBean row holds class and grade details,
 * three float scores and a list of TypesBean entries. Each TypesBean holds its own scores, layout
 * integers, title linkage, relation ids, labels and a list of PicBean hash/url pairs. Every level
 * writes its fields in writeToParcel and reads them back in its protected Parcel constructor in
 * the same order, and each CREATOR calls that constructor, so the whole tree is rebuilt level by
 * level; getters and setters hand out and store the lists themselves without copying.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class educationEvaluationItemScoreListModel implements Parcelable {

    private int icon;
    private int scoreType;
    private boolean canScore;
    /**
     * Holds ListBean rows; writeList stores each element with a type tag followed by that
     * element's own writeToParcel output, so ListBean must stay Parcelable.
     */
    private List<ListBean> list;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getScoreType() {
        return scoreType;
    }

    public void setScoreType(int scoreType) {
        this.scoreType = scoreType;
    }

    public boolean isCanScore() {
        return canScore;
    }

    public void setCanScore(boolean canScore) {
        this.canScore = canScore;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data contains no file descriptors; every class in this tree
        // returns the same value.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order icon, scoreType, canScore, list is the wire format. A Parcel carries no field
        // names, so the Parcel constructor must read in exactly this order; a swap would silently
        // shift every later value.
        dest.writeInt(this.icon);
        dest.writeInt(this.scoreType);
        // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.canScore ? (byte) 1 : (byte) 0);
        dest.writeList(this.list);
    }

    /**
     * Fields keep Java defaults here: 0 for the ints, false for canScore and a null list.
     */
    public educationEvaluationItemScoreListModel() {
    }

    protected educationEvaluationItemScoreListModel(Parcel in) {
        this.icon = in.readInt();
        this.scoreType = in.readInt();
        this.canScore = in.readByte() != 0;
        // A fresh ArrayList is allocated before readList fills it, so after unparcelling list is a
        // list object; a null written by writeList comes back as this empty list.
        this.list = new ArrayList<ListBean>();
        // ListBean's class loader lets readList find ListBean.CREATOR for each element in the
        // stream.
        in.readList(this.list, ListBean.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR field by name when unparcelling the class, so it must stay
     * public static final and keep this name.
     */
    public static final Creator<educationEvaluationItemScoreListModel> CREATOR = new Creator<educationEvaluationItemScoreListModel>() {
        @Override
        public educationEvaluationItemScoreListModel createFromParcel(Parcel source) {
            return new educationEvaluationItemScoreListModel(source);
        }

        @Override
        public educationEvaluationItemScoreListModel[] newArray(int size) {
            // Only allocates an array of the given size filled with nulls; no elements are read.
            return new educationEvaluationItemScoreListModel[size];
        }
    };

    /**
     * One row of the outer list, with its class and grade identity, three float scores and the
     * TypesBean entries under it.
     */
    public static class ListBean implements Parcelable {

        private String className;
        private int classId;
        private String gradeName;
        private float reduceScore;
        private float totalScore;
        private float score;
        private List<TypesBean> types;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public float getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(float totalScore) {
            this.totalScore = totalScore;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public float getReduceScore() {
            return reduceScore;
        }

        public void setReduceScore(float reduceScore) {
            this.reduceScore = reduceScore;
        }

        public List<TypesBean> getTypes() {
            return types;
        }

        public void setTypes(List<TypesBean> types) {
            this.types = types;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.className);
            dest.writeInt(this.classId);
            dest.writeString(this.gradeName);
            // Parcel order here is totalScore, score, reduceScore, which differs from the field
            // declaration order. The constructor mirrors this write order, and any new field must
            // be added at the same position in both methods.
            dest.writeFloat(this.totalScore);
            dest.writeFloat(this.score);
            dest.writeFloat(this.reduceScore);
            dest.writeList(this.types);
        }

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            this.className = in.readString();
            this.classId = in.readInt();
            this.gradeName = in.readString();
            this.totalScore = in.readFloat();
            this.score = in.readFloat();
            this.reduceScore = in.readFloat();
            // As in the outer class, types is replaced with a new list before readList, so it is
            // never null after unparcelling.
            this.types = new ArrayList<TypesBean>();
            in.readList(this.types, TypesBean.class.getClassLoader());
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        /**
         * One scoring entry under a ListBean row. Besides its scores it carries integers such as
         * position, fatherPosition, totalIcon and starWidth, plus an isTitle flag, all parcelled
         * as plain values.
         */
        public static class TypesBean implements Parcelable {

            private int typeId;
            private int position;
            private int totalIcon;
            private int starWidth;
            private String typeName;
            private float fullScore;
            private float score;
            private float reduceScore;
            private String mark;
            private int classId;
            private boolean isTitle;
            private String mainTitleName;
            private int fatherPosition;
            private float allScore;
            private float totalScore;
            private float allReduceScore;
            /**
             * relations starts as an empty list, so a freshly built TypesBean returns a list from
             * getRelations until setRelations replaces it, possibly with null.
             */
            private List<Integer> relations = new ArrayList<>();
            /**
             * label is the only list here parcelled with writeStringList. It is read with
             * createStringArrayList, which returns null when null was written, so unlike relations
             * and pic a label can still be null after unparcelling.
             */
            private List<String> label;
            private List<PicBean> pic;


            public int getTypeId() {
                return typeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public int getStarWidth() {
                return starWidth;
            }

            public void setStarWidth(int starWidth) {
                this.starWidth = starWidth;
            }

            public int getTotalIcon() {
                return totalIcon;
            }

            public void setTotalIcon(int totalIcon) {
                this.totalIcon = totalIcon;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public float getFullScore() {
                return fullScore;
            }

            public void setFullScore(float fullScore) {
                this.fullScore = fullScore;
            }

            public float getScore() {
                return score;
            }

            public void setScore(float score) {
                this.score = score;
            }

            public float getReduceScore() {
                return reduceScore;
            }

            public void setReduceScore(float reduceScore) {
                this.reduceScore = reduceScore;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public int getClassId() {
                return classId;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public boolean isTitle() {
                return isTitle;
            }

            /**
             * The setter is named setTitle while the field is isTitle; it writes the flag that
             * isTitle() returns.
             */
            public void setTitle(boolean title) {
                isTitle = title;
            }

            public String getMainTitleName() {
                return mainTitleName;
            }

            public void setMainTitleName(String mainTitleName) {
                this.mainTitleName = mainTitleName;
            }

            public int getFatherPosition() {
                return fatherPosition;
            }

            public void setFatherPosition(int fatherPosition) {
                this.fatherPosition = fatherPosition;
            }

            public float getAllScore() {
                return allScore;
            }

            public void setAllScore(float allScore) {
                this.allScore = allScore;
            }

            public float getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(float totalScore) {
                this.totalScore = totalScore;
            }

            public float getAllReduceScore() {
                return allReduceScore;
            }

            public void setAllReduceScore(float allReduceScore) {
                this.allReduceScore = allReduceScore;
            }

            public List<Integer> getRelations() {
                return relations;
            }

            public void setRelations(List<Integer> relations) {
                this.relations = relations;
            }

            public List<String> getLabel() {
                return label;
            }

            public void setLabel(List<String> label) {
                this.label = label;
            }

            public List<PicBean> getPic() {
                return pic;
            }

            public void setPic(List<PicBean> pic) {
                this.pic = pic;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Nineteen values are written in a fixed order, and the constructor below reads
                // the same sequence; adding or reordering a field means editing both methods
                // together.
                dest.writeInt(this.typeId);
                dest.writeInt(this.position);
                dest.writeInt(this.totalIcon);
                dest.writeInt(this.starWidth);
                dest.writeString(this.typeName);
                dest.writeFloat(this.fullScore);
                dest.writeFloat(this.score);
                dest.writeFloat(this.reduceScore);
                dest.writeString(this.mark);
                dest.writeInt(this.classId);
                dest.writeByte(this.isTitle ? (byte) 1 : (byte) 0);
                dest.writeString(this.mainTitleName);
                dest.writeInt(this.fatherPosition);
                dest.writeFloat(this.allScore);
                dest.writeFloat(this.totalScore);
                dest.writeFloat(this.allReduceScore);
                // relations holds Integers, which writeList stores as tagged plain integer values,
                // so no custom CREATOR is involved for them.
                dest.writeList(this.relations);
                dest.writeStringList(this.label);
                dest.writeList(this.pic);
            }

            public TypesBean() {
            }

            protected TypesBean(Parcel in) {
                this.typeId = in.readInt();
                this.position = in.readInt();
                this.totalIcon = in.readInt();
                this.starWidth = in.readInt();
                this.typeName = in.readString();
                this.fullScore = in.readFloat();
                this.score = in.readFloat();
                this.reduceScore = in.readFloat();
                this.mark = in.readString();
                this.classId = in.readInt();
                this.isTitle = in.readByte() != 0;
                this.mainTitleName = in.readString();
                this.fatherPosition = in.readInt();
                this.allScore = in.readFloat();
                this.totalScore = in.readFloat();
                this.allReduceScore = in.readFloat();
                // relations and pic are replaced with new lists before readList, so the default
                // empty relations list is discarded and both fields hold lists after unparcelling.
                this.relations = new ArrayList<Integer>();
                in.readList(this.relations, Integer.class.getClassLoader());
                this.label = in.createStringArrayList();
                this.pic = new ArrayList<PicBean>();
                in.readList(this.pic, PicBean.class.getClassLoader());
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Parcelable.Creator here and the inherited Creator name used in the outer classes
             * refer to the same interface.
             */
            public static final Parcelable.Creator<TypesBean> CREATOR = new Parcelable.Creator<TypesBean>() {
                @Override
                public TypesBean createFromParcel(Parcel source) {
                    return new TypesBean(source);
                }

                @Override
                public TypesBean[] newArray(int size) {
                    return new TypesBean[size];
                }
            };

            /**
             * Image reference made of a hash string and a url string, parcelled in that order.
             */
            public static class PicBean implements Parcelable {

                private String hash;
                private String url;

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

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.hash);
                    dest.writeString(this.url);
                }

                public PicBean() {
                }

                /**
                 * Sets both strings at once; either may be null, since writeString and readString
                 * carry a null through.
                 */
                public PicBean(String hash, String url) {
                    this.hash = hash;
                    this.url = url;
                }

                protected PicBean(Parcel in) {
                    this.hash = in.readString();
                    this.url = in.readString();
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
            }
        }
    }
}
