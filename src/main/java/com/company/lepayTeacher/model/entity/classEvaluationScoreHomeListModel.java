package com.company.lepayTeacher.model.entity;

public class classEvaluationScoreHomeListModel {
    private String typeName;
    private String finishCount;
    private String totalNum;

    public String getTypeName() {
        return typeName;
    }

    public String getFinishCount() {
        return finishCount;
    }

    public String getTotalNum() {
        return totalNum;
    }
}
