/*
 * Holds a student's examination history: a list of dated int evaluations and a QuotaValues pair of
 * String lists. Nothing here assigns a field, so the lists stay null until filled from outside.
 */
package com.company.lepayTeacher.model.entity.studentPhysicalExamination;

import java.util.List;

public class TeacherBodyExaminationPersonSurveyEntity {
    private List<TeacherBodyExaminationPersonSurveyEntity.Evaluates> evaluates;
    private TeacherBodyExaminationPersonSurveyEntity.QuotaValues quotaValues;

    public List<TeacherBodyExaminationPersonSurveyEntity.Evaluates> getEvaluates() {
        return evaluates;
    }

    public TeacherBodyExaminationPersonSurveyEntity.QuotaValues getQuotaValues() {
        return quotaValues;
    }

    public static class Evaluates {
        private String date;
        private int evaluate;

        public String getDate() {
            return date;
        }

        public int getEvaluate() {
            return evaluate;
        }
    }

    /**
     * dates and values are separate lists, and nothing checks that they have the same length, so
     * code pairing them by index must stop at the shorter one.
     */
    public static class QuotaValues {
        private List<String> dates;
        private List<String> values;

        public List<String> getDates() {
            return dates;
        }

        public List<String> getValues() {
            return values;
        }
    }
}
