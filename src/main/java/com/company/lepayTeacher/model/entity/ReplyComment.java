/*
 * Holds one reply under a comment and lets it travel between Android components through Parcel.
 * writeToParcel flattens all nine fields in a fixed order. The protected Parcel constructor,
 * reached through CREATOR, reads them back in the same order, so the two lists must always change
 * together. Like counts are kept as strings. The empty constructor plus the setters build an
 * instance by hand.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ReplyComment implements Parcelable {

    /**
     * Android looks this up by the exact name CREATOR when unparcelling. createFromParcel hands
     * the source to the Parcel constructor, and newArray only allocates an empty array of the
     * given size.
     */
    public static final Creator<ReplyComment> CREATOR = new Creator<ReplyComment>() {
        @Override
        public ReplyComment[] newArray(int size) {
            return new ReplyComment[size];
        }

        @Override
        public ReplyComment createFromParcel(Parcel source) {
            return new ReplyComment(source);
        }
    };

    private int replyId;
    private int commentId;
    private String reply;
    private String replyTime;
    /**
     * Travels through the Parcel as one byte, 1 for true and 0 for false, because writeToParcel
     * uses writeByte for it.
     */
    private boolean hasFabulousReply;
    private String replyLikesNum;

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }
    public boolean isHasFabulousReply() {
        return hasFabulousReply;
    }

    public void setHasFabulousReply(boolean hasFabulousReply) {
        this.hasFabulousReply = hasFabulousReply;
    }

    public String getReplyLikesNum() {
        return replyLikesNum;
    }

    public void setReplyLikesNum(String replyLikesNum) {
        this.replyLikesNum = replyLikesNum;
    }

    public void setReplyPersonType(String replyPersonType) {
        this.replyPersonType = replyPersonType;
    }

    private  String replyPersonType;

    /**
     * Used when the object is filled field by field with setters. Fields left unset stay 0, false
     * or null.
     */
    public ReplyComment() {
    }

    public String getReplyPersonType() {
        return replyPersonType;
    }

    private String formatClicksNum;

    public String getFormatClicksNum() {
        return formatClicksNum;
    }

    public void setFormatClicksNum(String formatClicksNum) {
        this.formatClicksNum = formatClicksNum;
    }

    public String getFormatLikesNum() {
        return formatLikesNum;
    }

    public void setFormatLikesNum(String formatLikesNum) {
        this.formatLikesNum = formatLikesNum;
    }

    private String formatLikesNum;

    @Override
    public int describeContents() {
        // 0 says the flattened form carries no file descriptors, which fits because only ints,
        // strings and one byte are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the read order in the Parcel constructor. Adding a field in one
        // place but not the other shifts every later read onto the wrong value.
        parcel.writeInt(this.replyId);
        parcel.writeInt(this.commentId);
        parcel.writeString(this.reply);
        parcel.writeString(this.replyTime);
        parcel.writeByte(this.hasFabulousReply ? (byte) 1 : (byte) 0);
        parcel.writeString(this.replyLikesNum);
        parcel.writeString(this.replyPersonType);
        parcel.writeString(this.formatClicksNum);
        parcel.writeString(this.formatLikesNum);
    }

    protected ReplyComment(Parcel in) {
        this.replyId = in.readInt();
        this.commentId = in.readInt();
        this.reply = in.readString();
        this.replyTime = in.readString();
        // Any nonzero byte reads as true, so the 1 written above restores true and 0 restores
        // false.
        this.hasFabulousReply = in.readByte() != 0;
        this.replyLikesNum = in.readString();
        this.replyPersonType = in.readString();
        this.formatClicksNum = in.readString();
        this.formatLikesNum = in.readString();
    }
}
