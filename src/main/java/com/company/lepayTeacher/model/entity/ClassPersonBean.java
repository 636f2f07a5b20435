/*
 * Holds one person's portrait, chat id, name and a list of ParentsBean, and moves it between
 * components as a Parcelable. The three strings go first and the parents list last, both when
 * writing and when reading. The nested list is rebuilt through ParentsBean.CREATOR, so each parent
 * parcels itself.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ClassPersonBean implements Parcelable {

    private String portrait;
    private String chatId;
    private String name;
    private List<ParentsBean> parents;

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ParentsBean> getParents() {
        return parents;
    }

    public void setParents(List<ParentsBean> parents) {
        this.parents = parents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.portrait);
        dest.writeString(this.chatId);
        dest.writeString(this.name);
        // writeTypedList writes the list length and then each element's own writeToParcel output.
        // A null list is recorded as length -1.
        dest.writeTypedList(this.parents);
    }

    public ClassPersonBean() {
    }

    protected ClassPersonBean(Parcel in) {
        this.portrait = in.readString();
        this.chatId = in.readString();
        this.name = in.readString();
        // The reader must use ParentsBean.CREATOR to match the typed write above. A list written
        // as null comes back as null, not as an empty list.
        this.parents = in.createTypedArrayList(ParentsBean.CREATOR);
    }

    public static final Parcelable.Creator<ClassPersonBean> CREATOR = new Parcelable.Creator<ClassPersonBean>() {
        @Override
        public ClassPersonBean createFromParcel(Parcel source) {
            return new ClassPersonBean(source);
        }

        @Override
        public ClassPersonBean[] newArray(int size) {
            return new ClassPersonBean[size];
        }
    };
}
