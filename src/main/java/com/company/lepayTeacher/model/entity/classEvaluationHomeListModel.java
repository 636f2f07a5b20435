/*
 * Groups one grade's name with its list of ClassListBean entries. Only the nested ClassListBean is
 * Parcelable, so single classes, not the whole grade, can go into an Intent or Bundle. Its Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class classEvaluationHomeListModel {
    private String gradeName;
    private List<classEvaluationHomeListModel.ClassListBean> classList;

    public String getGradeName() {
        return gradeName;
    }

    public List<classEvaluationHomeListModel.ClassListBean> getClassList() {
        return classList;
    }

    /**
     * Keeps its own gradeName beside the outer one, and that copy travels with the bean through a
     * Parcel; setGradeName is its only setter.
     */
    public static class ClassListBean implements Parcelable {
        private String gradeName;
        private String className;
        private String totalScore;
        private int endStatus;
        private boolean hasGroup;
        private int classId;

        public ClassListBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: three Strings, an int, a byte, an int;
         * swapping any two would shift every later value.
         */
        protected ClassListBean(Parcel in) {
            this.gradeName = in.readString();
            this.className = in.readString();
            this.totalScore = in.readString();
            this.endStatus = in.readInt();
            // Booleans travel as a byte: writeToParcel writes 1 for true and 0 for false, and any
            // nonzero byte reads back as true.
            this.hasGroup = in.readByte() != 0;
            this.classId = in.readInt();
        }

        /**
         * Android calls createFromParcel to rebuild one bean, and newArray to size a typed array
         * when a list of beans is read.
         */
        public static final Parcelable.Creator<ClassListBean> CREATOR = new Parcelable.Creator<ClassListBean>() {
            @Override
            public ClassListBean createFromParcel(Parcel source) {
                return new ClassListBean(source);
            }

            @Override
            public ClassListBean[] newArray(int size) {
                return new ClassListBean[size];
            }
        };

        public String getGradeName() {
            return gradeName;
        }

        public String getClassName() {
            return className;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public int getEndStatus() {
            return endStatus;
        }

        public boolean isHasGroup() {
            return hasGroup;
        }

        public int getClassId() {
            return classId;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        /**
         * 0 means the bean holds no special objects such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here is the contract with the Parcel constructor; a field added here must be
         * read at the same spot there.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.gradeName);
            dest.writeString(this.className);
            dest.writeString(this.totalScore);
            dest.writeInt(this.endStatus);
            dest.writeByte(this.hasGroup ? (byte) 1 : (byte) 0);
            dest.writeInt(this.classId);
        }
    }
}
