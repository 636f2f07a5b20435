package com.company.lepayTeacher.model.entity.dream;

public class AssessmentRecordDetail {
    public static class ExamineRecord {
        private int actType;
        private String dealer;
        private String reason;
        private String createTime;

        public int getActType() {
            return actType;
        }

        public String getDealer() {
            return dealer;
        }

        public String getReason() {
            return reason;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    public static class Quota {
        private String name;
        private String quotaId;
        private String getScore;
        private int hasAnswered;
        private boolean header;

        public String getName() {
            return name;
        }

        public String getQuotaId() {
            return quotaId;
        }

        public String getGetScore() {
            return getScore;
        }

        public int getHasAnswered() {
            return hasAnswered;
        }

        public boolean isHeader() {
            return header;
        }
    }
}
