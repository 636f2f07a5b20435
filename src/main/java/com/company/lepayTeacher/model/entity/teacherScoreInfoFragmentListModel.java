/*
 * Plain data holder for one row of a score-rule list: an action name, the score given each time,
 * and a limit description. All three are strings, so the score is not numeric here.
 */
package com.company.lepayTeacher.model.entity;

public class teacherScoreInfoFragmentListModel {

    private String actionName;
    /**
     * A String rather than a number, so any arithmetic on it would need parsing elsewhere.
     */
    private String scorePerTime;
    private String limitDesc;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getScorePerTime() {
        return scorePerTime;
    }

    public void setScorePerTime(String scorePerTime) {
        this.scorePerTime = scorePerTime;
    }

    public String getLimitDesc() {
        return limitDesc;
    }

    public void setLimitDesc(String limitDesc) {
        this.limitDesc = limitDesc;
    }
}
