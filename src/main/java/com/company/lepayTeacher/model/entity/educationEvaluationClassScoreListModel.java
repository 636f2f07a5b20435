/*
 * Holds a class score breakdown as a three-level tree of Parcelable objects so it can be passed
 * through Android Parcels. The outer object carries icon and scoreType plus a list of ListBean.
 * Each ListBean carries category totals plus a list of TypesBean, and each TypesBean carries its
 * scores, labels and a list of PicBean. At every level, writeToParcel writes the fields in a fixed
 * order and the Parcel constructor reads them back in that same order, reaching the nested level
 * through its CREATOR for child lists. Outside of parceling, every class only stores values
 * through getters and setters.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class educationEvaluationClassScoreListModel implements Parcelable {

    private int icon;
    private int scoreType;
    /**
     * Parceled with writeList, which writes each element together with its class name. After a
     * round trip a null list comes back as an empty ArrayList, because the Parcel constructor
     * always allocates a list before reading into it.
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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.icon);
        parcel.writeInt(this.scoreType);
        parcel.writeList(this.list);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Leaves list null until setList is called, unlike the Parcel constructor, which never leaves
     * it null.
     */
    public educationEvaluationClassScoreListModel() {
    }

    protected educationEvaluationClassScoreListModel(Parcel in) {
        this.icon = in.readInt();
        this.scoreType = in.readInt();
        this.list = new ArrayList<>();
        // ListBean's class loader lets readList resolve the class names that writeList stored, and
        // readList appends into the fresh list created just above.
        in.readList(this.list, ListBean.class.getClassLoader());
    }

    /**
     * Android finds this public static field by name to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<educationEvaluationClassScoreListModel> CREATOR = new Parcelable.Creator<educationEvaluationClassScoreListModel>() {
        @Override
        public educationEvaluationClassScoreListModel createFromParcel(Parcel source) {
            return new educationEvaluationClassScoreListModel(source);
        }

        @Override
        public educationEvaluationClassScoreListModel[] newArray(int size) {
            return new educationEvaluationClassScoreListModel[size];
        }
    };

    /**
     * One category entry: a name, three float totals and the TypesBean items under it, parceled in
     * that field order.
     */
    public static class ListBean implements Parcelable{

        private String cateName;
        private float totalScore;
        private float reduceScore;
        private float score;
        private List<TypesBean> types;

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public float getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(float totalScore) {
            this.totalScore = totalScore;
        }

        public float getReduceScore() {
            return reduceScore;
        }

        public void setReduceScore(float reduceScore) {
            this.reduceScore = reduceScore;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public List<TypesBean> getTypes() {
            return types;
        }

        public void setTypes(List<TypesBean> types) {
            this.types = types;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.cateName);
            parcel.writeFloat(this.totalScore);
            parcel.writeFloat(this.reduceScore);
            parcel.writeFloat(this.score);
            // writeTypedList stores only each item's fields, with no class name, so the reader
            // must already know the element type; that is why the Parcel constructor passes
            // TypesBean.CREATOR.
            parcel.writeTypedList(this.types);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            this.cateName = in.readString();
            this.totalScore = in.readFloat();
            this.reduceScore = in.readFloat();
            this.score = in.readFloat();
            // createTypedArrayList returns null when a null list was written, so unlike the outer
            // list, types can come back null.
            this.types = in.createTypedArrayList(TypesBean.CREATOR);
        }

        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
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
         * One scored item. The second group of fields, from position to canScore, is declared
         * apart from the first group but is parceled too, interleaved with the first group; all 19
         * fields take part in the round trip.
         */
        public static class TypesBean implements Parcelable {

            private int typeId;
            private String typeName;
            private float fullScore;
            private int getStarWidth;
            private int totalIcon;
            private float reduceScore;
            private String mark;
            private float score;
            private List<String> label;
            private List<PicBean> pic;

            private int position;
            private boolean isTitle;
            private String mainTitleName;
            private int fatherPosition;
            private float allScore;
            private float totalScore;
            private float allReduceScore;
            /**
             * Starts as an empty list, so a newly built item never has null relations.
             * setRelations can still store null, and a parcel round trip turns null back into an
             * empty list.
             */
            private List<Integer> relations = new ArrayList<>();
            private boolean canScore;

            public TypesBean() {
            }

            /**
             * Reads in the order writeToParcel writes, which differs from the declaration order:
             * position comes second, and canScore and isTitle follow score.
             */
            protected TypesBean(Parcel in) {
                this.typeId = in.readInt();
                this.position = in.readInt();
                this.typeName = in.readString();
                this.fullScore = in.readFloat();
                this.totalIcon = in.readInt();
                this.getStarWidth = in.readInt();
                this.reduceScore = in.readFloat();
                this.mark = in.readString();
                this.score = in.readFloat();
                // Booleans travel as one byte, written as 1 for true and 0 for false; any non-zero
                // byte reads back as true.
                this.canScore = in.readByte() != 0;
                this.isTitle = in.readByte() != 0;
                this.mainTitleName = in.readString();
                this.fatherPosition = in.readInt();
                this.allScore = in.readFloat();
                this.totalScore = in.readFloat();
                this.allReduceScore = in.readFloat();
                this.relations = new ArrayList<>();
                // Integer's class loader is enough here because writeList stores each element as a
                // boxed value that needs no custom class.
                in.readList(this.relations, Integer.class.getClassLoader());
                // Unlike relations, label and pic come back null if they were null when written,
                // because createStringArrayList and createTypedArrayList return null in that case.
                this.label = in.createStringArrayList();
                this.pic = in.createTypedArrayList(PicBean.CREATOR);
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public boolean isTitle() {
                return isTitle;
            }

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

            public float getFullScore() {
                return fullScore;
            }

            public void setFullScore(float fullScore) {
                this.fullScore = fullScore;
            }

            public int getStarWidth() {
                return getStarWidth;
            }

            public void setStarWidth(int getStarWidth) {
                this.getStarWidth = getStarWidth;
            }

            public int getTotalIcon() {
                return totalIcon;
            }

            public void setTotalIcon(int totalIcon) {
                this.totalIcon = totalIcon;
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

            public float getScore() {
                return score;
            }

            public void setScore(float score) {
                this.score = score;
            }

            public boolean isCanScore() {
                return canScore;
            }

            public void setCanScore(boolean canScore) {
                this.canScore = canScore;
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
            public void writeToParcel(Parcel parcel, int i) {
                // Each field here must be matched by a read at the same position in the Parcel
                // constructor. Adding a field means inserting it at the same point in both
                // methods.
                parcel.writeInt(this.typeId);
                parcel.writeInt(this.position);
                parcel.writeString(this.typeName);
                parcel.writeFloat(this.fullScore);
                parcel.writeInt(this.totalIcon);
                parcel.writeInt(this.getStarWidth);
                parcel.writeFloat(this.reduceScore);
                parcel.writeString(this.mark);
                parcel.writeFloat(this.score);
                parcel.writeByte(this.canScore ? (byte) 1 : (byte) 0);
                parcel.writeByte(this.isTitle ? (byte) 1 : (byte) 0);
                parcel.writeString(this.mainTitleName);
                parcel.writeInt(this.fatherPosition);
                parcel.writeFloat(this.allScore);
                parcel.writeFloat(this.totalScore);
                parcel.writeFloat(this.allReduceScore);
                // Each list uses a different writer, and each must stay paired with its reader:
                // writeList with readList, writeStringList with createStringArrayList, and
                // writeTypedList with createTypedArrayList.
                parcel.writeList(this.relations);
                parcel.writeStringList(this.label);
                parcel.writeTypedList(this.pic);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<TypesBean> CREATOR = new Creator<TypesBean>() {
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
             * A picture reference made of two strings, parceled as hash then url.
             */
            public static class PicBean implements Parcelable {

                /**
                 * Is non-null only after the no-arg constructor. The Parcel and two-argument
                 * constructors overwrite it, and readString can yield null.
                 */
                private String hash = "";
                private String url;

                public PicBean() {
                }

                protected PicBean(Parcel in) {
                    this.hash = in.readString();
                    this.url = in.readString();
                }

                public static final Creator<PicBean> CREATOR = new Creator<PicBean>() {
                    @Override
                    public PicBean createFromParcel(Parcel source) {
                        return new PicBean(source);
                    }

                    @Override
                    public PicBean[] newArray(int size) {
                        return new PicBean[size];
                    }
                };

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

                @Override
                public void writeToParcel(Parcel parcel, int i) {
                    parcel.writeString(this.hash);
                    parcel.writeString(this.url);
                }

                @Override
                public int describeContents() {
                    return 0;
                }
            }
        }
    }
}
