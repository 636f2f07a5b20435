/*
 * Holds one approval application: an int status, the process name, the apply date, the applier's
 * name and a list of processBean steps. Each step records the person and operation names, the
 * operation date, a reason, rUserId, a mobile and a list of image strings.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class generalOAApprobalDetailModel {
    private int status;
    private String processName;
    private String applyDate;
    private String applierName;
    private List<generalOAApprobalDetailModel.processBean> process;

    public int getStatus() {
        return status;
    }

    public String getProcessName() {
        return processName;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getApplierName() {
        return applierName;
    }

    public List<generalOAApprobalDetailModel.processBean> getProcess() {
        return process;
    }

    /**
     * Steps carry no index of their own, so their position in the process list is the only order
     * kept.
     */
    public static class processBean {
        private String personName;
        private String operateName;
        private String operateDate;
        private String reason;
        private String rUserId;
        private List<String> images;
        private String mobile;

        public String getPersonName() {
            return personName;
        }

        public String getOperateName() {
            return operateName;
        }

        public String getOperateDate() {
            return operateDate;
        }

        public String getReason() {
            return reason;
        }

        public String getrUserId() {
            return rUserId;
        }

        /**
         * Returns the held list itself, so changes made through it show in this step.
         */
        public List<String> getImages() {
            return images;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
