/*
 * Holds a list of category names and a list of dated rows, each row a date string with a list of
 * score strings.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class educationEvaluationClassRecordModel {
    private List<educationEvaluationClassRecordModel.DatesBean> dates;
    private List<String> cateNames;

    public List<educationEvaluationClassRecordModel.DatesBean> getDates() {
        return dates;
    }

    public List<String> getCateNames() {
        return cateNames;
    }

    /**
     * One dated row; its scores list stays null until something outside the class sets it.
     */
    public static class DatesBean {
        private String date;
        private List<String> scores;

        public String getDate() {
            return date;
        }

        public List<String> getScores() {
            return scores;
        }
    }
}
