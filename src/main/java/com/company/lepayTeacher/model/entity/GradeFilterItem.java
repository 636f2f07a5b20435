/*
 * An id and display-name pair of strings, exposed only through getters.
 */
package com.company.lepayTeacher.model.entity;

public class GradeFilterItem {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
