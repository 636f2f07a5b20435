package com.company.lepayTeacher.model.entity;

public class classEvaluationStatisticsModel {
    public static class ClassTotalScoreBean {
        private int rank;
        private String className;
        private String totalScore;

        public int getRank() {
            return rank;
        }

        public String getClassName() {
            return className;
        }

        public String getTotalScore() {
            return totalScore;
        }
    }
}
