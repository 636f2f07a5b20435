package com.company.lepayTeacher.model.entity.achieve;

public class AchieveItem {
    private String templateName;
    private String publishTime;
    private float realMoney;
    private String templateId;

    public String getTemplateName() {
        return templateName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public float getRealMoney() {
        return realMoney;
    }

    public String getTemplateId() {
        return templateId;
    }
}
