/*
 * Holds one special application's status, title, apply time, applicant and applicant's class, plus
 * a list of processBean records. Each record holds an int action type and an int result, the
 * dealer's name, a time, a reason, a chat id, a mobile and a list of image strings.
 */
package com.company.lepayTeacher.model.entity.specialApply;

import java.util.List;

public class SpecialApprobalDetailModel {
    private int status;
    private String title;
    private String applyTime;
    private String applyPersonClass;
    private String applyPerson;
    private List<SpecialApprobalDetailModel.processBean> processRecords;

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getApplyPersonClass() {
        return applyPersonClass;
    }

    public String getApplyPerson() {
        return applyPerson;
    }

    public List<SpecialApprobalDetailModel.processBean> getProcessRecords() {
        return processRecords;
    }

    /**
     * Both actType and result are bare ints; the class gives them no named values, so their
     * meaning lies with the code that reads them.
     */
    public static class processBean {
        private int actType;
        private String dealerName;
        private int result;
        private String time;
        private String reason;
        private String chatId;
        private List<String> imgs;
        private String mobile;

        public int getActType() {
            return actType;
        }

        public String getDealerName() {
            return dealerName;
        }

        public int getResult() {
            return result;
        }

        public String getTime() {
            return time;
        }

        public String getReason() {
            return reason;
        }

        public String getChatId() {
            return chatId;
        }

        /**
         * Returns the held list, not a copy.
         */
        public List<String> getImgs() {
            return imgs;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
