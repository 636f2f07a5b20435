package com.company.lepayTeacher.model.entity;

import java.util.List;

public class PEAppraisePage {
    private int commentType;
    private List<PEAppraisePage.PointBean> points;
    private List<PEAppraisePage.LabelBean> extraLabel;

    public int getCommentType() {
        return commentType;
    }

    public List<PEAppraisePage.PointBean> getPoints() {
        return points;
    }

    public List<PEAppraisePage.LabelBean> getExtraLabel() {
        return extraLabel;
    }

    public static class PointBean {
        private int pointId;
        private float currentScore;
        private float defaultScore;
        private String name;
        private float maxScore;

        public int getPointId() {
            return pointId;
        }

        public float getCurrentScore() {
            return currentScore;
        }

        public float getDefaultScore() {
            return defaultScore;
        }

        public String getName() {
            return name;
        }

        public float getMaxScore() {
            return maxScore;
        }

        public void setCurrentScore(float currentScore) {
            this.currentScore = currentScore;
        }
    }

    public static class LabelBean {
        private String label;
        private boolean canDelete;
        private boolean checked;

        public String getLabel() {
            return label;
        }

        public boolean isCanDelete() {
            return canDelete;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setCanDelete(boolean canDelete) {
            this.canDelete = canDelete;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public static class QuotaBean {
        private String name;
        private String count;
        private boolean checked;

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
