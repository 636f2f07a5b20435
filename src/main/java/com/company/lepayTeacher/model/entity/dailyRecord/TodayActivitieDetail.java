/*
 * Read-only day summary for one person: birthday as text, sex as an int code, a HealthStatusBean,
 * and the list of ActivityBean entries.
 */
package com.company.lepayTeacher.model.entity.dailyRecord;

import java.util.List;

public class TodayActivitieDetail {
    private String birthday;
    private int sex;
    private HealthStatusBean healthStatus;
    private List<ActivityBean> activities;

    public String getBirthday() {
        return birthday;
    }

    public int getSex() {
        return sex;
    }

    public HealthStatusBean getHealthStatus() {
        return healthStatus;
    }

    public List<ActivityBean> getActivities() {
        return activities;
    }
}
