/*
 * A person copied on a teacher leave request, identified by a string person id, name and portrait.
 */
package com.company.lepayTeacher.model.entity;

public class TeacherLeaveCopyPerson {
    private String personId;
    private String name;
    private String portrait;

    public String getPersonId() {
        return personId;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }
}
