/*
 * Wraps a comment-template type code and a list of cumulative entries, and passes both through an
 * Android Parcel. The int comes first, then the list, which is written with writeList and read
 * back with readList into a fresh ArrayList.
 */
package com.company.lepayTeacher.model.entity.process;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PECumulativeListBean implements Parcelable {
    private int commentType;//评语模板类型
    private List<PECumulativeBean> list;

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public List<PECumulativeBean> getList() {
        return list;
    }

    public void setList(List<PECumulativeBean> list) {
        this.list = list;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.commentType);
        // writeList sends each element through writeValue, which tags every entry with its type,
        // so each element must be a type writeValue can handle.
        dest.writeList(this.list);
    }

    public PECumulativeListBean() {
    }

    protected PECumulativeListBean(Parcel in) {
        this.commentType = in.readInt();
        // readList appends into the list it is given, so a new empty ArrayList is created first.
        this.list = new ArrayList<PECumulativeBean>();
        // The class loader is needed to resolve the Parcelable class named by each element's type
        // tag while the entries are read back.
        in.readList(this.list, PECumulativeBean.class.getClassLoader());
    }

    public static final Creator<PECumulativeListBean> CREATOR = new Creator<PECumulativeListBean>() {
        @Override
        public PECumulativeListBean createFromParcel(Parcel source) {
            return new PECumulativeListBean(source);
        }

        @Override
        public PECumulativeListBean[] newArray(int size) {
            return new PECumulativeListBean[size];
        }
    };
}
