/*
 * Holds a named activity template and its list of control entries, with plain getters and setters
 * that store and return the same list reference they are given.
 */
package com.company.lepayTeacher.model.entity.dailyRecord;

import java.util.List;

public class ActivityTemplateBean {

    private String activityName;
    private List<ActivityTemplateControlBean> controls;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public List<ActivityTemplateControlBean> getControls() {
        return controls;
    }

    public void setControls(List<ActivityTemplateControlBean> controls) {
        this.controls = controls;
    }

}
