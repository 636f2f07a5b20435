package com.company.lepayTeacher.model.entity;

public class PEQuotaBean {
    private String quotaId;
    private String name;
    private String count;

    public String getQuotaId() {
        return quotaId;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }
}
