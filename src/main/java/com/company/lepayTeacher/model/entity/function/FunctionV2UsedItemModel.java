/*
 * Holds one usage record: start and end time strings, a person's name and a reason, all read-only
 * through getters; unset fields read null.
 */
package com.company.lepayTeacher.model.entity.function;

public class FunctionV2UsedItemModel {
    private String startTime;
    private String endTime;
    private String personName;
    private String reason;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPersonName() {
        return personName;
    }

    public String getReason() {
        return reason;
    }
}
