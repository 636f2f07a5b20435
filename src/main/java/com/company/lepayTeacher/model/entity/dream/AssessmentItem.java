package com.company.lepayTeacher.model.entity.dream;

import java.util.List;

public class AssessmentItem {
    private long id;
    private List<String> pics;
    private String name;
    private String submitStartTime;
    private String submitEndTime;
    private String checkYear;
    private String remark;
    private int isAllow;

    public long getId() {
        return id;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getName() {
        return name;
    }

    public String getSubmitStartTime() {
        return submitStartTime;
    }

    public String getSubmitEndTime() {
        return submitEndTime;
    }

    public String getCheckYear() {
        return checkYear;
    }

    public String getRemark() {
        return remark;
    }

    public int getIsAllow() {
        return isAllow;
    }
}
