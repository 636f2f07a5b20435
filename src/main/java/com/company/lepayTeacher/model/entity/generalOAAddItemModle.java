package com.company.lepayTeacher.model.entity;

public class generalOAAddItemModle {
    private String name;
    private String remark;

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }
}
