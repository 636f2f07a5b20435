/*
 * Models a comment with its text, times, portrait, like counts and two flags, plus a list of
 * ReplyComment replies, and moves it between components as a Parcelable. writeToParcel and the
 * Parcel constructor walk the fields in the same order, which differs from the declaration order:
 * realName comes first and the reply list third. CREATOR rebuilds an instance by calling that
 * constructor.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Comment implements Parcelable {
    private String comment;
    private String commentTime;
    private String replyTime;
    private String portrait;
    /**
     * The comment like count is a String while the reply like count below is an int. Each is
     * therefore parceled with writeString or writeInt to match its type.
     */
    private String commentLikesNum;
    private int replyLikesNum;
    /**
     * Both flags are parceled as single bytes, not as booleans.
     */
    private boolean hasFabulousComment;
    private boolean hasFabulousReply;
    private int replyPersonType;
    private int commentId;
    private String formatLikesNum;
    private String realName;
    private List<ReplyComment> reply;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getCommentLikesNum() {
        return commentLikesNum;
    }

    public void setCommentLikesNum(String commentLikesNum) {
        this.commentLikesNum = commentLikesNum;
    }

    public int getReplyLikesNum() {
        return replyLikesNum;
    }

    public void setReplyLikesNum(int replyLikesNum) {
        this.replyLikesNum = replyLikesNum;
    }

    public boolean isHasFabulousComment() {
        return hasFabulousComment;
    }

    public void setHasFabulousComment(boolean hasFabulousComment) {
        this.hasFabulousComment = hasFabulousComment;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public boolean isHasFabulousReply() {
        return hasFabulousReply;
    }

    public void setHasFabulousReply(boolean hasFabulousReply) {
        this.hasFabulousReply = hasFabulousReply;
    }

    public int getReplyPersonType() {
        return replyPersonType;
    }

    public void setReplyPersonType(int replyPersonType) {
        this.replyPersonType = replyPersonType;
    }

    public List<ReplyComment> getReply() {
        return reply;
    }

    public void setReply(List<ReplyComment> reply) {
        this.reply = reply;
    }


    /**
     * Empty constructor for building in code. The strings and the reply list stay null until they
     * are set.
     */
    public Comment() {
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getFormatLikesNum() {
        return formatLikesNum;
    }

    public void setFormatLikesNum(String formatLikesNum) {
        this.formatLikesNum = formatLikesNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every field is written in the order the Parcel constructor reads it back. A new field must
     * go at the same position in both places, or every later value shifts onto the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.realName);
        dest.writeString(this.comment);
        dest.writeTypedList(this.reply);
        dest.writeString(this.commentTime);
        dest.writeString(this.replyTime);
        dest.writeString(this.portrait);
        dest.writeString(this.commentLikesNum);
        dest.writeInt(this.replyLikesNum);
        // Each flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.hasFabulousComment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasFabulousReply ? (byte) 1 : (byte) 0);
        dest.writeInt(this.replyPersonType);
        dest.writeInt(this.commentId);
        dest.writeString(this.formatLikesNum);
    }

    protected Comment(Parcel in) {
        this.realName = in.readString();
        this.comment = in.readString();
        // Reads the reply list through ReplyComment.CREATOR to match the writeTypedList call. A
        // null list that was written comes back as null.
        this.reply = in.createTypedArrayList(ReplyComment.CREATOR);
        this.commentTime = in.readString();
        this.replyTime = in.readString();
        this.portrait = in.readString();
        this.commentLikesNum = in.readString();
        this.replyLikesNum = in.readInt();
        // Any nonzero byte reads as true, mirroring the 1 or 0 written above.
        this.hasFabulousComment = in.readByte() != 0;
        this.hasFabulousReply = in.readByte() != 0;
        this.replyPersonType = in.readInt();
        this.commentId = in.readInt();
        this.formatLikesNum = in.readString();
    }

    /**
     * Static hook that Android uses to unparcel. It only forwards to the protected constructor.
     */
    public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
