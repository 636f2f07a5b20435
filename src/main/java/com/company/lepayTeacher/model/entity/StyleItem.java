/*
 * One style post with its publisher, text, images, likes and comments, plus flags for what the
 * viewer may do: delete, forward, comment and like. Nested ImgsBean wraps each image url. hasThumb
 * is the only field that can change after creation, through setHasThumb.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class StyleItem {
    private int styleId;
    private String forwardUrl;
    private boolean hasThumb;
    /**
     * Names of the people who liked the post. setHasThumb does not touch this list, so it stays as
     * received.
     */
    private List<String> thumbNames;
    private boolean canThumb;
    private List<StyleComment> commentList;
    private String portrait;
    private String publisherName;
    private String publishTime;
    private String desc;
    private List<StyleItem.ImgsBean> imgs;
    private boolean styleCanDelete;
    private boolean canForward;
    private boolean canComment;
    /**
     * Kept apart from commentList; this class never compares it with the list's size.
     */
    private boolean hasMoreComment;

    public int getStyleId() {
        return styleId;
    }

    public String getForwardUrl() {
        return forwardUrl;
    }

    public boolean isHasThumb() {
        return hasThumb;
    }

    public List<String> getThumbNames() {
        return thumbNames;
    }

    public boolean isCanThumb() {
        return canThumb;
    }

    public List<StyleComment> getCommentList() {
        return commentList;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getDesc() {
        return desc;
    }

    public List<StyleItem.ImgsBean> getImgs() {
        return imgs;
    }

    public boolean isStyleCanDelete() {
        return styleCanDelete;
    }

    public boolean isCanForward() {
        return canForward;
    }

    public boolean isCanComment() {
        return canComment;
    }

    public boolean isHasMoreComment() {
        return hasMoreComment;
    }

    /**
     * Changes only this flag; thumbNames, canThumb and the comment data stay as they were.
     */
    public void setHasThumb(boolean hasThumb) {
        this.hasThumb = hasThumb;
    }

    public static class ImgsBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
