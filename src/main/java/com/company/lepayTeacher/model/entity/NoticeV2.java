/*
 * Read-only notice summary that can be passed between Android components as a Parcelable.
 * writeToParcel writes six strings and two ints in a fixed order, and the Parcel constructor reads
 * them back in exactly that order. Both lists must change together, or later fields are read from
 * the wrong bytes.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeV2 implements Parcelable {
    private String title;
    private String content;
    private String createTime;
    private String img;
    private int isReadingReceipt;
    /**
     * The read and total person counts are held as strings, not numbers.
     */
    private String readPersonNum;
    private String totalPersonNum;
    private int id;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImg() {
        return img;
    }

    public int getIsReadingReceipt() {
        return isReadingReceipt;
    }

    public String getReadPersonNum() {
        return readPersonNum;
    }

    public String getTotalPersonNum() {
        return totalPersonNum;
    }

    public int getId() {
        return id;
    }

    public NoticeV2() {
    }

    /**
     * readString returns null wherever a null was written, so title, content and the other strings
     * can be null after transfer.
     */
    protected NoticeV2(Parcel in) {
        title = in.readString();
        content = in.readString();
        createTime = in.readString();
        img = in.readString();
        isReadingReceipt = in.readInt();
        readPersonNum = in.readString();
        totalPersonNum = in.readString();
        id = in.readInt();
    }

    public static final Creator<NoticeV2> CREATOR = new Creator<NoticeV2>() {
        @Override
        public NoticeV2 createFromParcel(Parcel in) {
            return new NoticeV2(in);
        }

        @Override
        public NoticeV2[] newArray(int size) {
            return new NoticeV2[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 states that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(createTime);
        dest.writeString(img);
        dest.writeInt(isReadingReceipt);
        dest.writeString(readPersonNum);
        dest.writeString(totalPersonNum);
        dest.writeInt(id);
    }
}
