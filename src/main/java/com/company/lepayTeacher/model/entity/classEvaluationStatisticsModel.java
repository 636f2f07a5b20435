/*
 * Wraps a read-only list of per-class totals; each ClassTotalScoreBean pairs a class id and name
 * with its int rank and its totalScore as text.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class classEvaluationStatisticsModel {
    private List<ClassTotalScoreBean> classTotalScore;

    public List<ClassTotalScoreBean> getClassTotalScore() {
        return classTotalScore;
    }

    public static class ClassTotalScoreBean {
        /**
         * rank is stored as given; nothing here sorts the list by it or checks for ties.
         */
        private int rank;
        private int classId;
        private String className;
        private String totalScore;

        public int getRank() {
            return rank;
        }

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public String getTotalScore() {
            return totalScore;
        }
    }
}
