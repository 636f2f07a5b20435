/*
 * Holds grade statistics data as two groups of lists. ClassScoreBean keeps a list of strings
 * (classScoreX) beside a list of floats (classScoreY). ClassRankBean keeps class names, float
 * scores and integer sort values. There is no Parcelable support and no logic: values only go in
 * and out through the setters and getters.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class educationEvaluationGradeStatisticsModel {

    private ClassScoreBean classScore;
    private ClassRankBean classRank;

    public ClassScoreBean getClassScore() {
        return classScore;
    }

    public void setClassScore(ClassScoreBean classScore) {
        this.classScore = classScore;
    }

    public ClassRankBean getClassRank() {
        return classRank;
    }

    public void setClassRank(ClassRankBean classRank) {
        this.classRank = classRank;
    }

    public static class ClassScoreBean {

        /**
         * Stored as two independent lists. Nothing here links them by index or checks that their
         * lengths match, so a consumer reading them side by side must check this itself.
         */
        private List<String> classScoreX;
        private List<Float> classScoreY;

        public List<String> getClassScoreX() {
            return classScoreX;
        }

        public void setClassScoreX(List<String> classScoreX) {
            this.classScoreX = classScoreX;
        }

        public List<Float> getClassScoreY() {
            return classScoreY;
        }

        public void setClassScoreY(List<Float> classScoreY) {
            this.classScoreY = classScoreY;
        }
    }

    public static class ClassRankBean {

        /**
         * The three rank lists are set separately and can differ in length or be null, since no
         * constructor or setter validates them.
         */
        private List<String> classRankClassName;
        private List<Float> classRankScore;
        private List<Integer> classRankSort;

        public List<String> getClassRankClassName() {
            return classRankClassName;
        }

        public void setClassRankClassName(List<String> classRankClassName) {
            this.classRankClassName = classRankClassName;
        }

        public List<Float> getClassRankScore() {
            return classRankScore;
        }

        public void setClassRankScore(List<Float> classRankScore) {
            this.classRankScore = classRankScore;
        }

        public List<Integer> getClassRankSort() {
            return classRankSort;
        }

        public void setClassRankSort(List<Integer> classRankSort) {
            this.classRankSort = classRankSort;
        }
    }
}
