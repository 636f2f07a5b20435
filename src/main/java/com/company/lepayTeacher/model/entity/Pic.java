/*
 * Parcelable picture reference holding a url and an id, which travel through a Parcel in that
 * order.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Pic implements Parcelable {
    private String url;
    private String id;

    public Pic() {
    }

    /**
     * Builds a picture from a url alone. id is set to an empty string rather than left null as the
     * no-arg constructor leaves it.
     */
    public Pic(String url) {
        this.id = "";
        this.url = url;
    }

    /**
     * Reads url then id, matching writeToParcel. Swapping the order on either side would exchange
     * the two values.
     */
    protected Pic(Parcel in) {
        this.url = in.readString();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<Pic> CREATOR = new Parcelable.Creator<Pic>() {
        @Override
        public Pic createFromParcel(Parcel source) {
            return new Pic(source);
        }

        @Override
        public Pic[] newArray(int size) {
            return new Pic[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.id);
    }
}
