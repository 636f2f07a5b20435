/*
 * Models one honour category as an int code, a name and a list of honour types, each with an int
 * id and a name. Both the category and each type are Parcelable. The outer writeToParcel writes
 * the code, the name and then the list, and each list element writes itself through
 * ListBean.writeToParcel. The Parcel constructor reads the same sequence and fills a new list
 * through ListBean's CREATOR.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 荣誉类型列表实体类
 */
public class teacherHonorTypeListModel implements Parcelable{

    private int cate;
    private String cateName;
    private List<ListBean> list;

    public int getCate() {
        return cate;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One honour type inside the category; typeId is written before name and has to be read back
     * in that order.
     */
    public static class ListBean implements Parcelable {

        private int typeId;
        private String name;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(this.typeId);
            parcel.writeString(this.name);

        }

        public ListBean() {
        }

        /**
         * Mirrors writeToParcel: the int first, then the string.
         */
        protected ListBean(Parcel in) {
            this.typeId = in.readInt();
            this.name = in.readString();

        }

        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return readModel(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return makeArray(size);
            }

            public ListBean readModel(Parcel source){
                return  new ListBean(source);
            }

            public ListBean[] makeArray(int size){
                return  new ListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.cate);
        parcel.writeString(this.cateName);
        // The list goes last, after the int and the string, so the constructor has to read both
        // scalars before it reads the list.
        parcel.writeList(this.list);

    }

    public teacherHonorTypeListModel() {
    }

    protected teacherHonorTypeListModel(Parcel in) {
        this.cate = in.readInt();
        this.cateName = in.readString();
        // readList appends into the list it is given, so a fresh list is made first, and a list
        // written as null comes back empty. ListBean's class loader lets the Parcel find the
        // CREATOR for the class name stored with each element.
        this.list = new ArrayList<ListBean>();
        in.readList(this.list,ListBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<teacherHonorTypeListModel> CREATOR = new Parcelable.Creator<teacherHonorTypeListModel>() {
        @Override
        public teacherHonorTypeListModel createFromParcel(Parcel source) {
            return readModel(source);
        }

        @Override
        public teacherHonorTypeListModel[] newArray(int size) {
            return makeArray(size);
        }

        public teacherHonorTypeListModel readModel(Parcel source){
            return  new teacherHonorTypeListModel(source);
        }

        public teacherHonorTypeListModel[] makeArray(int size){
            return  new teacherHonorTypeListModel[size];
        }
    };
}
