/*
 * Read-only record of one activity: names, temperature, times and status as text, isMachine and
 * isAllow as int flags, plus a remark, a picture list and a logo. No code here assigns the fields,
 * so all stay null or 0 until filled reflectively.
 */
package com.company.lepayTeacher.model.entity.dailyRecord;

import java.util.List;

public class ActivityBean {
    private String activityName;
    private String temperature;
    /**
     * isMachine and isAllow are int codes, not booleans; their values are not defined here.
     */
    private int isMachine;
    private String statusName;
    private String typeName;
    /**
     * startTime and endTime are text; nothing here parses or orders them.
     */
    private String endTime;
    private String startTime;
    private int isAllow;
    private String remark;
    private List<String> pic;
    private String logo;
    private String activityId;

    public String getActivityName() {
        return activityName;
    }

    public String getTemperature() {
        return temperature;
    }

    public int getIsMachine() {
        return isMachine;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getIsAllow() {
        return isAllow;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getPic() {
        return pic;
    }

    public String getLogo() {
        return logo;
    }

    public String getActivityId() {
        return activityId;
    }
}
