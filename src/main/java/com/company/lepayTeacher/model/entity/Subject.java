/*
 * Serializable subject with a string subject_id and a name, so it can be passed whole in a Bundle.
 */
package com.company.lepayTeacher.model.entity;

import java.io.Serializable;

public class Subject implements Serializable {
    private String subject_id;
    private String name;

    public String getSubject_id() {
        return subject_id;
    }

    public String getName() {
        return name;
    }
}
