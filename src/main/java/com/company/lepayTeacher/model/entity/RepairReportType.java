package com.company.lepayTeacher.model.entity;

public class RepairReportType {
    private int id;
    private String typeName;
    private String name;

    public RepairReportType() {
    }

    public RepairReportType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
