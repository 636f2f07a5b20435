/*
 * Holds one row of an approval list: an int status and an int record id, the process name, the
 * apply date, the applicant's name and a remark, read through getters only.
 */
package com.company.lepayTeacher.model.entity;

public class generalOAHomeFragmentListModel {
    private int status;
    private String processName;
    private String applyDate;
    private String applyName;
    private int recordId;
    private String remark;

    public int getStatus() {
        return status;
    }

    public String getProcessName() {
        return processName;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getApplyName() {
        return applyName;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getRemark() {
        return remark;
    }
}
