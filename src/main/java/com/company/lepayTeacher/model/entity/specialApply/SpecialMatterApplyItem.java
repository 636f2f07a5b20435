/*
 * A plain holder for one row of an application list: ids, title, applicant name and class, time
 * and an integer status, with a getter and setter for each field and no other logic.
 */
package com.company.lepayTeacher.model.entity.specialApply;

/**
 * Unlike SpecialDetailModel, this class does not implement Parcelable, so it cannot be put into an
 * Intent or Bundle as a Parcelable. Its individual fields, such as id, can be passed instead.
 */
public class SpecialMatterApplyItem {

    private long id;

    private String title;
    private String applyPerson;
    private String applyPersonClass;
    private String applyTime;
    private long applyPersonId;

    /**
     * An int code with no range check, which reads 0 on a new instance until it is set.
     */
    private int status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApplyPerson() {
        return applyPerson;
    }

    public void setApplyPerson(String applyPerson) {
        this.applyPerson = applyPerson;
    }

    public String getApplyPersonClass() {
        return applyPersonClass;
    }

    public void setApplyPersonClass(String applyPersonClass) {
        this.applyPersonClass = applyPersonClass;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public long getApplyPersonId() {
        return applyPersonId;
    }

    public void setApplyPersonId(long applyPersonId) {
        this.applyPersonId = applyPersonId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
