/*
 * Event object reporting the outcome of deleting one leave request: its id and whether the
 * deletion succeeded.
 */
package com.company.lepayTeacher.model.entity;

public class EventBusLeaveDelete {

    private int leaveId = 0;//审批请假主键
    private boolean deleteSuccess = false;//是否删除成功

    /**
     * Both values come from the caller; the field defaults of 0 and false are always overwritten
     * here.
     */
    public EventBusLeaveDelete(int leaveId, boolean deleteSuccess) {
        this.leaveId = leaveId;
        this.deleteSuccess = deleteSuccess;
    }

    public int getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(int leaveId) {
        this.leaveId = leaveId;
    }

    public boolean isDeleteSuccess() {
        return deleteSuccess;
    }

    public void setDeleteSuccess(boolean deleteSuccess) {
        this.deleteSuccess = deleteSuccess;
    }
}
