/*
 * Parcelable record of a parent contact: chat id, name, mobile, portrait, a display name, a mark
 * and a registration flag. Besides these read-only fields, callers set the name and mark spellings
 * with initData and the letters with setLetters. All ten fields, these included, are carried
 * through a Parcel in one fixed order.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ParentsBean implements Parcelable {
    private String chatId;
    private String name;
    private String mobile;
    private String portrait;
    private String selfChatName;
    private String mark;
    private String nameSpelling;
    private boolean isRegister;
    private String letters;
    private String markSpelling;

    public ParentsBean() {
    }

    /**
     * Reads seven strings, then the register byte, then two strings. This order must match
     * writeToParcel field for field, or every value after a mismatch lands in the wrong field.
     */
    protected ParentsBean(Parcel in) {
        this.chatId = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
        this.portrait = in.readString();
        this.selfChatName = in.readString();
        this.mark = in.readString();
        this.nameSpelling = in.readString();
        // isRegister is one byte, 1 for true and 0 for false, and any non-zero byte reads back as
        // true.
        this.isRegister = in.readByte() != 0;
        this.letters = in.readString();
        this.markSpelling = in.readString();
    }

    public static final Parcelable.Creator<ParentsBean> CREATOR = new Parcelable.Creator<ParentsBean>() {
        @Override
        public ParentsBean createFromParcel(Parcel source) {
            return new ParentsBean(source);
        }

        @Override
        public ParentsBean[] newArray(int size) {
            return new ParentsBean[size];
        }
    };

    public String getChatId() {
        return chatId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getSelfChatName() {
        return selfChatName;
    }

    public String getMark() {
        return mark;
    }

    public String getNameSpelling() {
        return nameSpelling;
    }

    public boolean getIsRegister() {
        return isRegister;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    /**
     * Sets both spelling fields at once, and passing null clears them. markSpelling has no getter,
     * so within this class it is read only by writeToParcel.
     */
    public void initData(String nameSpelling, String markSpelling) {
        this.nameSpelling = nameSpelling;
        this.markSpelling = markSpelling;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.chatId);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.portrait);
        dest.writeString(this.selfChatName);
        dest.writeString(this.mark);
        dest.writeString(this.nameSpelling);
        dest.writeByte(this.isRegister ? (byte) 1 : (byte) 0);
        dest.writeString(this.letters);
        dest.writeString(this.markSpelling);
    }
}
