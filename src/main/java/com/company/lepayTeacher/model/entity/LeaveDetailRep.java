/*
 * Carries the details of one leave request as decoded from JSON by Gson. Gson fills the private
 * fields directly and uses @SerializedName to map the keys leaveTypeName and teacherName onto
 * typeName and name; every other key must match its field name exactly. The class has no logic
 * beyond accessors. Approvers and copied people share the nested ExamineName shape of a display
 * name plus a portrait string.
 */
package com.company.lepayTeacher.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaveDetailRep {

    private String reason;
    private String startTime;
    private String endTime;
    private String applyTime;
    /**
     * Only the JSON key leaveTypeName fills this field, so the Java field can be renamed freely
     * but the annotation value must follow the payload.
     */
    @SerializedName(value = "leaveTypeName")
    private String typeName;
    /**
     * Stays 0 when the key is missing from the JSON, since a primitive int has no null.
     */
    private int status;
    private String applyPerson;
    private String rUserId;
    private String applyMobile;
    /**
     * Both lists stay null when their keys are absent, and the getters hand out the stored list
     * itself, so changes made by a caller show up here.
     */
    private List<ExamineName> examinePerson;
    private List<ExamineName> copyPerson;

    public static class ExamineName {
        @SerializedName(value = "teacherName")
        private String name;
        private String portrait;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getPortrait() {
            return portrait;
        }
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<ExamineName> getExaminePerson() {
        return examinePerson;
    }

    public void setExaminePerson(List<ExamineName> examinePerson) {
        this.examinePerson = examinePerson;
    }

    public List<ExamineName> getCopyPerson() {
        return copyPerson;
    }

    public void setCopyPerson(List<ExamineName> copyPerson) {
        this.copyPerson = copyPerson;
    }

    public String getApplyPerson() {
        return applyPerson;
    }

    public void setApplyPerson(String applyPerson) {
        this.applyPerson = applyPerson;
    }

    /**
     * Accessor names keep the field's lower-case r, as in getrUserId; Gson reads the field itself,
     * so the JSON key is rUserId.
     */
    public String getrUserId() {
        return rUserId;
    }

    public void setrUserId(String rUserId) {
        this.rUserId = rUserId;
    }

    public String getApplyMobile() {
        return applyMobile;
    }

    public void setApplyMobile(String applyMobile) {
        this.applyMobile = applyMobile;
    }
}
