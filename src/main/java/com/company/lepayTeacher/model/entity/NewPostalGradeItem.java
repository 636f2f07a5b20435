/*
 * Pairs a school name with its classes, each class a ClassListBean holding an int id and a name,
 * and lets both types be written to and rebuilt from an Android Parcel. The outer writeToParcel
 * writes the name and then the list with writeList, which tags each element with its type. The
 * protected constructor creates a new ArrayList and has readList refill it, using the
 * ClassListBean class loader so each element can be rebuilt through that class's CREATOR.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NewPostalGradeItem implements Parcelable {

    private String schoolName;
    private List<ClassListBean> classList;

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassListBean> classList) {
        this.classList = classList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.schoolName);
        dest.writeList(this.classList);
    }

    public NewPostalGradeItem() {
    }

    protected NewPostalGradeItem(Parcel in) {
        this.schoolName = in.readString();
        // Creating the list first means a parcelled null list comes back as an empty list rather
        // than null.
        this.classList = new ArrayList<ClassListBean>();
        // The class loader lets the reader locate ClassListBean when it meets each tagged element;
        // without a loader that can see that class, reading the element fails.
        in.readList(this.classList, ClassListBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<NewPostalGradeItem> CREATOR = new Parcelable.Creator<NewPostalGradeItem>() {
        @Override
        public NewPostalGradeItem createFromParcel(Parcel source) {
            return new NewPostalGradeItem(source);
        }

        @Override
        public NewPostalGradeItem[] newArray(int size) {
            return new NewPostalGradeItem[size];
        }
    };

    public static class ClassListBean implements Parcelable {

        private int classId;
        private String className;

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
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
        public void writeToParcel(Parcel dest, int flags) {
            // The id goes first as an int and the name second; the reading constructor below must
            // keep this order.
            dest.writeInt(this.classId);
            dest.writeString(this.className);
        }

        public ClassListBean() {
        }

        protected ClassListBean(Parcel in) {
            this.classId = in.readInt();
            this.className = in.readString();
        }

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
    }
}
