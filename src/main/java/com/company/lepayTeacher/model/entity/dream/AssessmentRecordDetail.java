/*
 * Holds the detail of one assessment record: its title, apply time, two type strings, score and
 * int status, the AssessmentItem it belongs to, a list of Quota entries and a list of
 * ExamineRecord entries. The nested types are plain holders read through getters. Quota's header
 * flag is the only value that can change after the object exists.
 */
package com.company.lepayTeacher.model.entity.dream;

import java.util.List;

public class AssessmentRecordDetail {
    private String title;
    private String applyTime;
    private String typeOne;
    private String typeTwo;
    private String score;
    private int status;
    private AssessmentItem item;
    private List<Quota> quotas;
    private List<ExamineRecord> examineRecords;

    public String getTitle() {
        return title;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getTypeOne() {
        return typeOne;
    }

    public String getTypeTwo() {
        return typeTwo;
    }

    public String getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public AssessmentItem getItem() {
        return item;
    }

    public List<Quota> getQuotas() {
        return quotas;
    }

    public List<ExamineRecord> getExamineRecords() {
        return examineRecords;
    }

    /**
     * One examine step: an int action type, the dealer, a reason and a creation time, all
     * read-only.
     */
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

    /**
     * A quota node that may hold child quotas of the same type, so the list can form a tree of any
     * depth; children is null when unset.
     */
    public static class Quota {
        private String name;
        private long quotaId;
        private String getScore;
        private int hasAnswered;
        private boolean header;
        private List<Quota> children;

        public String getName() {
            return name;
        }

        public long getQuotaId() {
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

        /**
         * The only setter in this file, so callers can mark a node as a header after it has been
         * filled.
         */
        public void setHeader(boolean header) {
            this.header = header;
        }

        public List<Quota> getChildren() {
            return children;
        }
    }
}
