/*
 * Serializable room record with a read-only name and id, plus a floorName that callers assign
 * through its setter.
 */
package com.company.lepayTeacher.model.entity;

import java.io.Serializable;

public class ClassRoom implements Serializable {
    private String name;
    private String id;
    private String floorName;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }
}
