/*
 * Pairs a title with a float score and passes both through an Android Parcel, with the string
 * written first and the float second, in the order the Parcel constructor reads them back.
 */
package com.company.lepayTeacher.model.entity.process;

import android.os.Parcel;
import android.os.Parcelable;

public class PEBarGraphBean implements Parcelable {
    private String title;   //标题
    private float score;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // writeFloat keeps full float precision, so a score such as 87.5 reads back as 87.5.
        dest.writeFloat(this.score);
    }

    public PEBarGraphBean() {
    }

    protected PEBarGraphBean(Parcel in) {
        this.title = in.readString();
        this.score = in.readFloat();
    }

    /**
     * The framework finds this field by name when rebuilding beans from a Parcel.
     */
    public static final Creator<PEBarGraphBean> CREATOR = new Creator<PEBarGraphBean>() {
        @Override
        public PEBarGraphBean createFromParcel(Parcel source) {
            return new PEBarGraphBean(source);
        }

        @Override
        public PEBarGraphBean[] newArray(int size) {
            return new PEBarGraphBean[size];
        }
    };
}
