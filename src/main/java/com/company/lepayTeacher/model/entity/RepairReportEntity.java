/*
 * Serializable repair report with a type name, description, int status, delete flag, int id and a
 * creation time held as a string. Because it is Serializable it can be passed whole in a Bundle,
 * and the getters are its only access.
 */
package com.company.lepayTeacher.model.entity;

import java.io.Serializable;

public class RepairReportEntity implements Serializable {
    private String typeName;
    private String description;
    private int status;
    private boolean canDelete;
    private int id;
    private String createTime;

    public String getTypeName() {
        return typeName;
    }

    public String getDescription() {
        return description;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public int getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }
}
