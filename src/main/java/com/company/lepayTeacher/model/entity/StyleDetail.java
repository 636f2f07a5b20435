/*
 * Models the detail of one shared post: its text, the publisher's name and portrait, the publish
 * time, a forward URL, a thumb count, and booleans for hasThumb, canThumb, canForward, canComment,
 * styleCanDelete and hasMoreComment. Three lists carry the rest: images as hash and URL pairs,
 * StyleComment entries, and name and portrait pairs in thumbNames. All values are stored as
 * received, and none is checked against another.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

/**
 * Description: 分享详情
 */

public class StyleDetail {

    private int styleId;
    private String desc;
    private String publisherName;
    /**
     * Kept apart from commentList. The size of that list is never compared with this flag, so a
     * true value alongside a short or empty list is kept as given.
     */
    private boolean hasMoreComment;
    private String portrait;
    /**
     * Stored independently of canThumb and thumbCount. Changing one does not update the others, so
     * code that records a thumb has to adjust each field itself.
     */
    private boolean hasThumb;
    private String publishTime;
    private String forwardUrl;
    private boolean styleCanDelete;
    /**
     * A plain int count that is not recomputed from thumbNames. The two can differ if only one of
     * them is updated.
     */
    private int thumbCount;
    private boolean canThumb;
    private boolean canForward;
    private boolean canComment;
    private List<ImgsBean> imgs;
    private List<StyleComment> commentList;
    private List<ThumbNamesBean> thumbNames;

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }


    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }


    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public boolean isCanThumb() {
        return canThumb;
    }

    public void setCanThumb(boolean canThumb) {
        this.canThumb = canThumb;
    }

    public boolean isCanForward() {
        return canForward;
    }

    public void setCanForward(boolean canForward) {
        this.canForward = canForward;
    }

    public boolean isCanComment() {
        return canComment;
    }

    public void setCanComment(boolean canComment) {
        this.canComment = canComment;
    }

    public String getForwardUrl() {
        return forwardUrl;
    }

    public void setForwardUrl(String forwardUrl) {
        this.forwardUrl = forwardUrl;
    }

    public boolean isStyleCanDelete() {
        return styleCanDelete;
    }

    public void setStyleCanDelete(boolean styleCanDelete) {
        this.styleCanDelete = styleCanDelete;
    }

    public int getThumbCount() {
        return thumbCount;
    }

    public void setThumbCount(int thumbCount) {
        this.thumbCount = thumbCount;
    }

    public boolean isHasMoreComment() {
        return hasMoreComment;
    }

    public void setHasMoreComment(boolean hasMoreComment) {
        this.hasMoreComment = hasMoreComment;
    }

    public boolean isHasThumb() {
        return hasThumb;
    }

    public void setHasThumb(boolean hasThumb) {
        this.hasThumb = hasThumb;
    }

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
    }

    public List<StyleComment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<StyleComment> commentList) {
        this.commentList = commentList;
    }



    public List<ThumbNamesBean> getThumbNames() {
        return thumbNames;
    }

    public void setThumbNames(List<ThumbNamesBean> thumbNames) {
        this.thumbNames = thumbNames;
    }



    /**
     * A static nested class, so ImgsBean instances can be created without a StyleDetail, unlike
     * the inner list classes in the other entities.
     */
    public static class ImgsBean {

        private String hash;
        private String url;

        public String getHash() {
            return hash;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }



    /**
     * Also static. Each entry pairs a name with a portrait string, the same two kinds of value
     * StyleDetail keeps for its publisher.
     */
    public static class ThumbNamesBean {

        private String name;
        private String portrait;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }
    }
}
