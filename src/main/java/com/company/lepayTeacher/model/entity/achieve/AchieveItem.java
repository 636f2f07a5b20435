/*
 * Read-only summary of one template: its name, publish time as text, realMoney as a float, and a
 * long templateId, which can hold ids beyond int range.
 */
package com.company.lepayTeacher.model.entity.achieve;

public class AchieveItem {
    private String templateName;
    private String publishTime;
    private float realMoney;
    private long templateId;

    public String getTemplateName() {
        return templateName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public float getRealMoney() {
        return realMoney;
    }

    public long getTemplateId() {
        return templateId;
    }
}
