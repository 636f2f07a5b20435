package com.company.lepayTeacher.model.entity;

import java.util.List;

public class PEHomeDetails {
    private boolean allowCustomize;
    private int commentType;
    private float totalIncrease;
    private float totalReduce;
    private List<PEHomeDetails.ListBean> list;

    public boolean isAllowCustomize() {
        return allowCustomize;
    }

    public int getCommentType() {
        return commentType;
    }

    public float getTotalIncrease() {
        return totalIncrease;
    }

    public float getTotalReduce() {
        return totalReduce;
    }

    public List<PEHomeDetails.ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String count;
        private long groupId;
        private String portrait;
        private boolean check;
        private float totalScore;
        private float increaseScore;
        private float reduceScore;
        private String acronym;
        private String studentId;

        public ListBean() {
        }

        public ListBean(long groupId, String name, boolean check) {
            this.groupId = groupId;
            this.name = name;
            this.check = check;
        }

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        public long getGroupId() {
            return groupId;
        }

        public String getPortrait() {
            return portrait;
        }

        public boolean isCheck() {
            return check;
        }

        public float getTotalScore() {
            return totalScore;
        }

        public float getIncreaseScore() {
            return increaseScore;
        }

        public float getReduceScore() {
            return reduceScore;
        }

        public String getAcronym() {
            return acronym;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setAcronym(String acronym) {
            this.acronym = acronym;
        }
    }
}
