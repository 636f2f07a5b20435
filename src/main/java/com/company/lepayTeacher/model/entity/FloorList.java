/*
 * Named group of ClassRoom entries; both the name and the list are read-only here.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class FloorList {
    private List<ClassRoom> list;
    private String name;

    public List<ClassRoom> getList() {
        return list;
    }

    public String getName() {
        return name;
    }
}
