/*
 * Holds a list of date strings and a list of categories, each category a name with a list of Float
 * scores.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class educationEvaluationClassStatisticsModel {
    private List<educationEvaluationClassStatisticsModel.CatesBean> cates;
    private List<String> dates;

    public List<educationEvaluationClassStatisticsModel.CatesBean> getCates() {
        return cates;
    }

    public List<String> getDates() {
        return dates;
    }

    /**
     * The scores are boxed Float values, so an entry in the list can be null.
     */
    public static class CatesBean {
        private List<Float> scores;
        private String name;

        public List<Float> getScores() {
            return scores;
        }

        public String getName() {
            return name;
        }
    }
}
