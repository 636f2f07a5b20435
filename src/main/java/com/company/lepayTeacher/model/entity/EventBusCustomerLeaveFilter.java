/*
 * Event object that carries a leave-list filter, a numeric filter type and an applicant name, from
 * the code that posts it to its subscribers.
 */
package com.company.lepayTeacher.model.entity;

public class EventBusCustomerLeaveFilter {
    private int filterType = 0;//筛选类型
    private String filterApplyName = "";//按申请人名字筛选

    /**
     * Replaces both defaults (type 0 and an empty name), so a null name is passed through
     * unchanged.
     */
    public EventBusCustomerLeaveFilter(int filterType, String filterApplyName) {
        this.filterType = filterType;
        this.filterApplyName = filterApplyName;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public String getFilterApplyName() {
        return filterApplyName;
    }

    public void setFilterApplyName(String filterApplyName) {
        this.filterApplyName = filterApplyName;
    }
}
