/*
 * One comment on a style post: an int id, the commenter's name, the text and a flag saying whether
 * it may be deleted, all read through getters only.
 */
package com.company.lepayTeacher.model.entity;

public class StyleComment {
    private int commentId;
    private String commentPersonName;
    private String comment;
    private boolean commentCanDelete;

    public int getCommentId() {
        return commentId;
    }

    public String getCommentPersonName() {
        return commentPersonName;
    }

    public String getComment() {
        return comment;
    }

    public boolean isCommentCanDelete() {
        return commentCanDelete;
    }
}
