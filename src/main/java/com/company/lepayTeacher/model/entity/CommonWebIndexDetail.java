/*
 * Counters for a web index item: an int count, raw and formatted like numbers as Strings, a
 * formatted click number and a hasFabulous flag. The like-related fields have setters so they can
 * be changed locally; setLikesNum and setFormatLikesNum are independent, so updating one does not
 * refresh the other.
 */
package com.company.lepayTeacher.model.entity;

public class CommonWebIndexDetail {
    private int count;
    private String formatLikesNum;
    private String formatClicksNum;
    private boolean hasFabulous;
    private String likesNum;

    public int getCount() {
        return count;
    }

    public String getFormatLikesNum() {
        return formatLikesNum;
    }

    public String getFormatClicksNum() {
        return formatClicksNum;
    }

    public boolean isHasFabulous() {
        return hasFabulous;
    }

    public String getLikesNum() {
        return likesNum;
    }

    public void setLikesNum(String likesNum) {
        this.likesNum = likesNum;
    }

    public void setFormatLikesNum(String formatLikesNum) {
        this.formatLikesNum = formatLikesNum;
    }

    public void setHasFabulous(boolean hasFabulous) {
        this.hasFabulous = hasFabulous;
    }
}
