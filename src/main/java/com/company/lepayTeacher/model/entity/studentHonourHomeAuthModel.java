/*
 * Carries three independent boolean flags and a list of class id and name pairs, and makes the
 * whole structure Parcelable. writeToParcel writes the three flags as single bytes and then the
 * list, and each ClassListBean writes its own two strings. The Parcel constructor reads in the
 * same order and rebuilds the list element by element through ClassListBean's CREATOR. The getters
 * keep the isIs prefix, and the list is stored and returned by reference, so a caller who changes
 * it changes the model.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class studentHonourHomeAuthModel implements Parcelable {

    /**
     * The three flags are not tied to each other, so any mix of true and false can be set.
     */
    private boolean isPublisher;
    private boolean isViewer;
    private boolean isExaminer;
    private List<ClassListBean> classList;

    public boolean isIsPublisher() {
        return isPublisher;
    }

    public void setIsPublisher(boolean isPublisher) {
        this.isPublisher = isPublisher;
    }

    public boolean isIsViewer() {
        return isViewer;
    }

    public void setIsViewer(boolean isViewer) {
        this.isViewer = isViewer;
    }

    public boolean isIsExaminer() {
        return isExaminer;
    }

    public void setIsExaminer(boolean isExaminer) {
        this.isExaminer = isExaminer;
    }

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassListBean> classList) {
        this.classList = classList;
    }

    /**
     * One class entry; both values are Strings and can be null, because writeString and readString
     * carry null through a Parcel.
     */
    public static class ClassListBean implements Parcelable {

        private String classId;
        private String className;

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.classId);
            parcel.writeString(this.className);

        }

        public ClassListBean() {
        }

        protected ClassListBean(Parcel in) {
            this.classId = in.readString();
            this.className = in.readString();

        }

        public static final Parcelable.Creator<ClassListBean> CREATOR = new Parcelable.Creator<ClassListBean>() {
            @Override
            public ClassListBean createFromParcel(Parcel source) {
                return readModel(source);
            }

            @Override
            public ClassListBean[] newArray(int size) {
                return makeArray(size);
            }

            public ClassListBean readModel(Parcel source){
                return  new ClassListBean(source);
            }

            public ClassListBean[] makeArray(int size){
                return  new ClassListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each boolean goes out as one byte, 1 for true and 0 for false, and the constructor turns
        // any non-zero byte back into true.
        parcel.writeByte(this.isPublisher ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isViewer ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isExaminer ? (byte) 1 : (byte) 0);
        // writeList writes the size and then each element with its class name followed by the
        // element's own writeToParcel output; a null list is written as size -1.
        parcel.writeList(classList);

    }

    public studentHonourHomeAuthModel() {
    }

    protected studentHonourHomeAuthModel(Parcel in) {
        this.isPublisher = in.readByte() != 0;
        this.isViewer = in.readByte() != 0;
        this.isExaminer = in.readByte() != 0;
        // A fresh list is created first because readList appends into the list it is given, so a
        // list written as null comes back empty, not null.
        this.classList = new ArrayList<ClassListBean>();
        // ClassListBean's class loader lets the Parcel resolve the class name stored with each
        // element and find that class's CREATOR.
        in.readList(this.classList,ClassListBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<studentHonourHomeAuthModel> CREATOR = new Parcelable.Creator<studentHonourHomeAuthModel>() {
        @Override
        public studentHonourHomeAuthModel createFromParcel(Parcel source) {
            return readModel(source);
        }

        @Override
        public studentHonourHomeAuthModel[] newArray(int size) {
            return makeArray(size);
        }

        public studentHonourHomeAuthModel readModel(Parcel source){
            return  new studentHonourHomeAuthModel(source);
        }

        public studentHonourHomeAuthModel[] makeArray(int size){
            return  new studentHonourHomeAuthModel[size];
        }
    };
}
