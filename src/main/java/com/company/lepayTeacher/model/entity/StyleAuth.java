/*
 * Holds four int permission values, for comment, thumb, forward and view, and moves them between
 * Android components through Parcel. writeToParcel writes the four ints in a fixed order. The
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StyleAuth implements Parcelable{
    private int commentAuth;
    private  int thumbAuth;
    private int forwardAuth;


    public int getCommentAuth() {
        return commentAuth;
    }

    public void setCommentAuth(int commentAuth) {
        this.commentAuth = commentAuth;
    }

    public int getThumbAuth() {
        return thumbAuth;
    }

    public void setThumbAuth(int thumbAuth) {
        this.thumbAuth = thumbAuth;
    }

    public int getForwardAuth() {
        return forwardAuth;
    }

    public void setForwardAuth(int forwardAuth) {
        this.forwardAuth = forwardAuth;
    }

    public int getViewAuth() {
        return viewAuth;
    }

    public void setViewAuth(int viewAuth) {
        this.viewAuth = viewAuth;
    }

    private  int viewAuth;

    public StyleAuth() {
    }

    /**
     * Must stay public static final and keep the name CREATOR, or Android cannot rebuild StyleAuth
     * from a Parcel.
     */
    public static final Creator<StyleAuth> CREATOR = new Creator<StyleAuth>() {
        @Override
        public StyleAuth[] newArray(int size) {
            return new StyleAuth[size];
        }

        @Override
        public StyleAuth createFromParcel(Parcel source) {
            return new StyleAuth(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order commentAuth, thumbAuth, forwardAuth, viewAuth must match the reads in the
        // Parcel constructor. Swapping two lines on only one side silently swaps those permissions
        // on the receiving end.
        parcel.writeInt(this.commentAuth);
        parcel.writeInt(this.thumbAuth);
        parcel.writeInt(this.forwardAuth);
        parcel.writeInt(this.viewAuth);
    }

    protected StyleAuth(Parcel in) {
        this.commentAuth = in.readInt();
        this.thumbAuth = in.readInt();
        this.forwardAuth = in.readInt();
    this.viewAuth=in.readInt();
    }
}
