/*
 * Two-level selection tree: each instance is one grade (name, id) holding its Classes, and each
 * Classes entry carries a checked flag for the user's pick. allDataNum and selectDataNum are plain
 * counters with setters; nothing here recomputes them from the checked flags, so code that toggles
 * a Classes entry must update selectDataNum to match. Only the nested Classes is Parcelable, so a
 * single class entry can go through a Parcel but a whole grade cannot.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommonSchoolGradeClassTreeBean {
    private List<CommonSchoolGradeClassTreeBean.Classes> classes;
    private String name;
    private int id;
    private int allDataNum;
    private int selectDataNum;

    public List<CommonSchoolGradeClassTreeBean.Classes> getClasses() {
        return classes;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getAllDataNum() {
        return allDataNum;
    }

    public int getSelectDataNum() {
        return selectDataNum;
    }

    public void setSelectDataNum(int selectDataNum) {
        this.selectDataNum = selectDataNum;
    }

    public void setAllDataNum(int allDataNum) {
        this.allDataNum = allDataNum;
    }

    public void setClasses(List<CommonSchoolGradeClassTreeBean.Classes> classes) {
        this.classes = classes;
    }

    public static class Classes implements Parcelable {
        private String name;
        private boolean checked;
        private int id;

        public Classes() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: name, checked as one byte,
         * id; changing one order without the other corrupts every field after the change.
         */
        protected Classes(Parcel in) {
            name = in.readString();
            checked = in.readByte() != 0;
            id = in.readInt();
        }

        public static final Creator<Classes> CREATOR = new Creator<Classes>() {
            @Override
            public Classes createFromParcel(Parcel in) {
                return new Classes(in);
            }

            @Override
            public Classes[] newArray(int size) {
                return new Classes[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            // checked travels as byte 1 or 0, and the reading constructor treats any non-zero byte
            // as true.
            dest.writeByte((byte) (checked ? 1 : 0));
            dest.writeInt(id);
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public int getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
