/*
 * Read-only message summary with an id, title, intro, creation time string and read flag. Nothing
 * in the class assigns these fields, so unset values stay 0 or null.
 */
package com.company.lepayTeacher.model.entity;

public class Message {
    private int id;
    private String title;
    private String intro;
    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    private String createAt;
    /**
     * 1 read, anything else unread.
     */
    private int isRead;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getCreateAt() {
        return createAt;
    }

    public int isRead() {
        return isRead;
    }
}
