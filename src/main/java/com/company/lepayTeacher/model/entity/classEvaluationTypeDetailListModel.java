/*
 * Score detail for one class: grade and class names, a list of ScoreTypesBean items, and the
 * class's own score, totalScore and flags. The outer model and each ScoreTypesBean each carry
 * score, totalScore, canScore and defaultFullScore, and nothing here links them, so changing one
 * item's score leaves the outer score as it was. Items can take a new score, mark and picture list
 * after parsing.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class classEvaluationTypeDetailListModel {
    private String gradeName;
    private String className;
    private List<classEvaluationTypeDetailListModel.ScoreTypesBean> scoreTypes;
    private boolean topType;
    private boolean defaultFullScore;
    private float totalScore;
    private float score;
    private boolean canScore;

    public String getGradeName() {
        return gradeName;
    }

    public String getClassName() {
        return className;
    }

    public List<classEvaluationTypeDetailListModel.ScoreTypesBean> getScoreTypes() {
        return scoreTypes;
    }

    public boolean isTopType() {
        return topType;
    }

    public boolean isDefaultFullScore() {
        return defaultFullScore;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public float getScore() {
        return score;
    }

    public boolean isCanScore() {
        return canScore;
    }

    /**
     * Takes any float; nothing checks it against totalScore or against zero.
     */
    public void setScore(float score) {
        this.score = score;
    }

    /**
     * Changes only the outer flag; each nested item keeps its own canScore.
     */
    public void setCanScore(boolean canScore) {
        this.canScore = canScore;
    }

    /**
     * One scoring type within the class, with its own limits, remark, pictures and labels.
     */
    public static class ScoreTypesBean {
        private boolean canScore;
        private float score;
        private boolean defaultFullScore;
        private float totalScore;
        private int classId;
        private int typeId;
        private String mark;
        private List<classEvaluationTypeDetailListModel.ScoreTypesBean.PicBean> pic;
        private String typeName;
        /**
         * totalStar is an int kept beside the float totalScore; nothing here converts between
         * them.
         */
        private int totalStar;
        private List<String> label;

        public boolean isCanScore() {
            return canScore;
        }

        public float getScore() {
            return score;
        }

        public boolean isDefaultFullScore() {
            return defaultFullScore;
        }

        public float getTotalScore() {
            return totalScore;
        }

        public int getClassId() {
            return classId;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getMark() {
            return mark;
        }

        public List<classEvaluationTypeDetailListModel.ScoreTypesBean.PicBean> getPic() {
            return pic;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getTotalStar() {
            return totalStar;
        }

        public List<String> getLabel() {
            return label;
        }

        /**
         * As with the outer setScore, any float is stored with no range check.
         */
        public void setScore(float score) {
            this.score = score;
        }

        /**
         * Stores the caller's list reference, so the list is shared, not copied; a later add by
         * the caller shows here too.
         */
        public void setPic(List<classEvaluationTypeDetailListModel.ScoreTypesBean.PicBean> pic) {
            this.pic = pic;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        /**
         * One picture reference made of a hash, a hashCodePic, a url and base64Pic text.
         */
        public static class PicBean {
            private String hash;
            private String hashCodePic;
            private String url;
            private String base64Pic;

            public PicBean() {
            }

            /**
             * Arguments come as hash, url, base64Pic, hashCodePic, which is not the field order,
             * so callers must pass hashCodePic last.
             */
            public PicBean(String hash, String url, String base64Pic, String hashCodePic) {
                this.hash = hash;
                this.url = url;
                this.base64Pic = base64Pic;
                this.hashCodePic = hashCodePic;
            }

            public String getHash() {
                return hash;
            }

            public String getHashCodePic() {
                return hashCodePic;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
