/*
 * Holds a full technology museum activity for the detail screen: header fields, the viewer's
 * roles, like and collect state, a score, and a list of content sections. Each section is a
 * contentsBean holding contentBean items and answersBean replies. All nested classes are static,
 * so they can be created without a detail model. Setters exist only for score, like and collect
 * state, like state on answers, and the layout fields of contentBean, so only those values change
 * in place.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class technologyMuseumDetailModel {
    private int status;
    /**
     * activityId is a String here, while the list models hold it as an int.
     */
    private String activityId;
    private String name;
    private List<String> leaderNames;
    private String publisherName;
    /**
     * A float, replaced through setScore with no range check.
     */
    private float score;
    private boolean leader;
    private String comment;
    private boolean participant;
    private List<technologyMuseumDetailModel.contentsBean> contents;
    private int likeNum;
    private boolean hasLike;
    private boolean hasCollect;
    /**
     * A String, unlike the int commentCounts in the nested sections.
     */
    private String commentNum;

    public int getStatus() {
        return status;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getName() {
        return name;
    }

    public List<String> getLeaderNames() {
        return leaderNames;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public float getScore() {
        return score;
    }

    public boolean isLeader() {
        return leader;
    }

    public String getComment() {
        return comment;
    }

    public boolean isParticipant() {
        return participant;
    }

    public List<technologyMuseumDetailModel.contentsBean> getContents() {
        return contents;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public boolean isHasLike() {
        return hasLike;
    }

    public boolean isHasCollect() {
        return hasCollect;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
    }

    public void setHasCollect(boolean hasCollect) {
        this.hasCollect = hasCollect;
    }

    /**
     * One content section: its content items, its answers, an int type and an int comment count.
     */
    public static class contentsBean {
        private List<technologyMuseumDetailModel.contentsBean.contentBean> content;
        private List<technologyMuseumDetailModel.contentsBean.answersBean> answers;
        private int type;
        private int commentCounts;

        public List<technologyMuseumDetailModel.contentsBean.contentBean> getContent() {
            return content;
        }

        public List<technologyMuseumDetailModel.contentsBean.answersBean> getAnswers() {
            return answers;
        }

        public int getType() {
            return type;
        }

        public int getCommentCounts() {
            return commentCounts;
        }

        /**
         * Same fields as technologyMuseumAnswerListModel; likeNum and hasLike are the only
         * settable ones, and nothing keeps them consistent with each other.
         */
        public static class answersBean {
            private String portrait;
            private String name;
            private String className;
            private String roleName;
            private String content;
            private boolean hasLike;
            private int likeNum;
            private String id;
            private boolean self;
            private List<String> images;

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

            public String getId() {
                return id;
            }

            public boolean isSelf() {
                return self;
            }

            public List<String> getImages() {
                return images;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public void setHasLike(boolean hasLike) {
                this.hasLike = hasLike;
            }
        }

        /**
         * One item in a section. Besides its own title and images it has setters for type, answers
         * and commentCounts, the same fields its section carries, so a section's values can be
         * copied onto an item.
         */
        public static class contentBean {
            /**
             * isfirst and isfoot are plain flags; nothing here ensures only one item per section
             * is marked first or last.
             */
            private boolean isfirst;
            private int type;
            private String title;
            private List<String> images;
            /**
             * Uses the same answersBean type as the section, so a section's list can be passed
             * straight to setAnswers.
             */
            private List<technologyMuseumDetailModel.contentsBean.answersBean> answers;
            private boolean isfoot;
            private int commentCounts;

            public boolean isIsfirst() {
                return isfirst;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public List<String> getImages() {
                return images;
            }

            public List<technologyMuseumDetailModel.contentsBean.answersBean> getAnswers() {
                return answers;
            }

            public boolean isIsfoot() {
                return isfoot;
            }

            public int getCommentCounts() {
                return commentCounts;
            }

            public void setIsfirst(boolean isfirst) {
                this.isfirst = isfirst;
            }

            public void setIsfoot(boolean isfoot) {
                this.isfoot = isfoot;
            }

            /**
             * Stores the reference as given; if it is a section's own list, a change through
             * either one shows in both.
             */
            public void setAnswers(List<technologyMuseumDetailModel.contentsBean.answersBean> answers) {
                this.answers = answers;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setCommentCounts(int commentCounts) {
                this.commentCounts = commentCounts;
            }
        }
    }
}
