/*
 * Holds one answer to a technology museum activity: author details, text, images, id, a self flag
 * and like state. It has the same fields as technologyMuseumDetailModel.contentsBean.answersBean.
 * Only likeNum and hasLike have setters, and nothing here keeps the count in step with the flag.
 * Code that toggles hasLike must change likeNum too, for example from true with 5 likes to false
 * with 4.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class technologyMuseumAnswerListModel {
    private String portrait;
    private String name;
    private String className;
    private String roleName;
    private String content;
    private boolean hasLike;
    private int likeNum;
    private List<String> images;
    private String id;
    private boolean self;

    public String getPortrait() {
        return portrait;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getContent() {
        return content;
    }

    public boolean isHasLike() {
        return hasLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public List<String> getImages() {
        return images;
    }

    public String getId() {
        return id;
    }

    public boolean isSelf() {
        return self;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
    }
}
