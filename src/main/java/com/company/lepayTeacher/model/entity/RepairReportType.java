/*
 * Repair category pairing an int id with a type name.
 */
package com.company.lepayTeacher.model.entity;

public class RepairReportType {
    private int id;
    private String typeName;

    public RepairReportType() {
    }

    /**
     * The name parameter is stored in typeName. The no-arg form leaves id at 0 and typeName null.
     */
    public RepairReportType(int id, String name) {
        this.id = id;
        this.typeName = name;
    }

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
